package com.pelsavia.integration.client.bo.object;

import com.pelsavia.bo.schema.def.IssueHistoryDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.IssueHistoryExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/*
 * Business object for an IssueHistory record.
 *
 * Each IssueHistory record represents a history for a given issue.
 *
 */
public class IssueHistory extends BusinessObject {
	/**
   * Constructs an empty IssueHistory that can be used to create a new IssueHistory.
   *
   * @param session The Session that will own the new IssueHistory.
   */
	public IssueHistory (Session session)
	{
    // No ObjectId is passed, so this instance does not refer to an existing record.
    super (session, IssueHistoryDef.ISSUEHISTORY_DEF);
	}


	/**
   * Constructs an IssueHistory for the record with the given ObjectId.
   *
   * @param session        The Session that will own the new IssueHistory.
   * @param objectId       The ObjectId of the requested IssueHistory.
   */
	public IssueHistory (Session session, ObjectId objectId)
		throws BusinessObjectException
	{
    super (session, IssueHistoryDef.ISSUEHISTORY_DEF, objectId);
	}


  /**
   * Constructs a new IssueHistory from a PrmRowSet.
   *
   * @param session The Session that will own the new IssueHistory.
   * @param rowSet         The PrmRowSet containing the row that represents the
   *                       IssueHistory to return.
   * @param row            The row in the PrmRowSet representing the record to return.
   */
	public IssueHistory (Session session, PrmRowSet rowSet, int row)
	  throws BusinessObjectException
	{
    super (session, IssueHistoryDef.ISSUEHISTORY_DEF, rowSet, row);
	}


	/**
   * Loads the IssueHistory with the given ObjectId.
   *
   * @param session            The Session that owns the IssueHistory.
   * @param fieldsToLoad       The fields that should be loaded, in addition to the fields
   *                           returned by {@link #getInternalDefaultLoadFields getInternalDefaultLoadFields}.
   * @param id            The ObjectId of the IssueHistory to load.
   *
   * @return             The loaded IssueHistory.
   */
	@SuppressWarnings("unchecked")
	public static IssueHistory load (Session session, String[] fieldsToLoad,
      ObjectId id)
	  throws com.pelsavia.ServerException, NetworkException,
		BusinessObjectException
	{
	  // Both load methods request the default load fields along with fieldsToLoad.
	  // ProjectIssueObjectId and ProjectObjectId, the keys used by loadProject and
	  // loadProjectIssue, are therefore always asked for.
	  return ((IssueHistory)
		    BusinessObject.loadObject(session, IssueHistoryDef.ISSUEHISTORY_DEF,
		    getInternalDefaultLoadFields(), fieldsToLoad,
		    id, getInternalAllFieldsSet(), null, null));
	}


  /**
   * Loads the IssueHistory records with the given ObjectIds.
   *
   * @param session            The Session that owns the IssueHistory records.
   * @param fieldsToLoad       The fields that should be loaded, in addition to the fields
   *                           returned by {@link #getInternalDefaultLoadFields getInternalDefaultLoadFields}.
   * @param ids           The ObjectIds of the IssueHistory records to load.
   *
   * @return             An iterator over the loaded IssueHistory records.
   */
	@SuppressWarnings("unchecked")
	public static BOIterator<IssueHistory> load (Session session,
      String[] fieldsToLoad, ObjectId[] ids)
	  throws com.pelsavia.ServerException, NetworkException,
		  BusinessObjectException
	{
	  return (BusinessObject.loadObjects(session, IssueHistoryDef.ISSUEHISTORY_DEF,
	      getInternalDefaultLoadFields(), fieldsToLoad,
        ids, getInternalAllFieldsSet(), null, null));
	}

	/*
   * CHILD INTERFACE METHODS
   */

	/**
	 * Loads the Project referenced by ProjectObjectId.
	 *
	 * @param fieldsToLoad
	 *          The fields that should be loaded, in addition to the default
	 *          load fields of Project.
	 *
	 * @return The related Project, or null if none was found.
	 */
	@SuppressWarnings("unchecked")
	public com.pelsavia.integration.client.bo.object.Project loadProject (String[] fieldsToLoad)
			throws com.pelsavia.ServerException,
					   NetworkException,
					   BusinessObjectException {
		// Joins this record's ProjectObjectId to the ObjectId of Project. Only the first match is
		// returned.
		BOIterator<Project> boi = queryWithAddOns(
				ProjectDef.PROJECT_DEF,
				Project.getInternalDefaultLoadFields(), fieldsToLoad,
				null, null,
				new String[] {"ProjectObjectId"},
				new String[] {"ObjectId"},
				Project.getInternalAllFieldsSet(),
				null, null);

		// A null iterator and an empty one both give null, so a missing reference and an unmatched
		// one look the same to callers.
		if (boi != null && boi.hasNext())
			return boi.next();

		return null;
	}

	/**
	 * Loads the ProjectIssue referenced by ProjectIssueObjectId.
	 *
	 * @param fieldsToLoad
	 *          The fields that should be loaded, in addition to the default
	 *          load fields of ProjectIssue.
	 *
	 * @return The related ProjectIssue, or null if none was found.
	 */
	@SuppressWarnings("unchecked")
	public com.pelsavia.integration.client.bo.object.ProjectIssue loadProjectIssue (String[] fieldsToLoad)
			throws com.pelsavia.ServerException,
					   NetworkException,
					   BusinessObjectException {
		// Joins ProjectIssueObjectId to the ObjectId of ProjectIssue. Matches beyond the first are
		// dropped.
		BOIterator<ProjectIssue> boi = queryWithAddOns(
				ProjectIssueDef.PROJECTISSUE_DEF,
				ProjectIssue.getInternalDefaultLoadFields(), fieldsToLoad,
				null, null,
				new String[] {"ProjectIssueObjectId"},
				new String[] {"ObjectId"},
				ProjectIssue.getInternalAllFieldsSet(),
				null, null);

		if (boi != null && boi.hasNext())
			return boi.next();

		return null;
	}

  /*
   * PROPERTY ACCESSOR METHODS
   */

  /**
   * Gets the notes of the IssueHistory
   *
   * @return  The notes property, or null if not set.
   * @throws  BusinessObjectException
   */
	public String getNotes()
			throws BusinessObjectException {
		// An unset Notes value stays null rather than becoming an empty string.
		LongString ls = getLongString(0);
		return (ls == null ? null: ls.toString());
	}

	/**
	 * Gets the projectIssueObjectId property.
	 *
	 * @return The projectIssueObjectId property.
	 * @throws BusinessObjectException
	 */
	public ObjectId getProjectIssueObjectId()
			throws BusinessObjectException {
		// Indexes are positions in the IssueHistoryDef field layout, not in allFields. For
		// example, Notes reads slot 0 but is sixth in allFields. Renumbering one side without the
		// other reads a different field.
		return (getObjectId4(1));
	}

	/**
	 * Gets the projectObjectId property.
	 *
	 * @return The projectObjectId property.
	 * @throws BusinessObjectException
	 */
	public ObjectId getProjectObjectId()
			throws BusinessObjectException {
		return (getObjectId4(2));
	}

  /**
   * Gets the create date, meaning the date the IssueHistory was created
   *
   * @return                             The create date property (the date the IssueHistory was created)
   * @throws  BusinessObjectException
   */
	public Date getCreateDate ()
	  throws BusinessObjectException
	{
		return (getDate2(3));
	}

  /**
   * Gets the last update date, meaning the date the IssueHistory was last updated
   *
   * @return                             The last update date property (the date the IssueHistory was last updated)
   * @throws  BusinessObjectException
   */
	public Date getLastUpdateDate ()
	  throws BusinessObjectException
	{
		return (getDate2(4));
	}

  /**
   * Gets the create user, meaning the user which created the IssueHistory
   *
   * @return                             The create user of the IssueHistory
   * @throws  BusinessObjectException
   */
	public String getCreateUser ()
	  throws BusinessObjectException
	{
		return (getFieldStringValue (5));
	}

  /**
   * Gets the last update user, meaning the user which last update the IssueHistory
   *
   * @return                             The last update user of the IssueHistory
   * @throws  BusinessObjectException
   */
	public String getLastUpdateUser ()
	  throws BusinessObjectException
	{
		return (getFieldStringValue (6));
	}

	/**
	 * Returns the current IsBaseline property, or false if it is not set.
	 * @return The IsBaseline property
	 * @throws BusinessObjectException
	 */
	public boolean getIsBaseline() throws BusinessObjectException {
		// An unset flag is reported as false, so callers cannot tell unset from "No".
		Boolean b = getYesNo(7).getBoolean();
		if (b == null) return false;
		return b;
	}

	/*
	 * PUBLIC STATIC METHOD FIELD LIST
	 */

	private static final String[] filterableFields = {
			"CreateDate",
			"CreateUser",
			"IsBaseline",
			"LastUpdateDate",
			"LastUpdateUser",
			"ProjectIssueObjectId",
			"ProjectObjectId"
	};

	/**
	 * Returns a list of the fields that can be used in a filter.
	 *
	 * @return An array of field names available in filters and
	 * indexes.
	 */
	public static String[] getFilterableFields() {
		// Notes is loadable and exported but absent from filterableFields, so it cannot be
		// filtered on. Returns a copy, so callers can change it without touching the static list.
		int iNumFields = filterableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Requested on every load from this class. Both fields are the join keys for the
	 * related-object loaders above, so removing either breaks that lookup.
	 */
	private static final String[] internalDefaultLoadFields = {
			"ProjectIssueObjectId",
			"ProjectObjectId"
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

	/**
	 * Source of allFieldsSet, which both load methods pass along with the requested fields.
	 */
	private static final String[] allFields = {
			"CreateDate",
			"CreateUser",
			"IsBaseline",
			"LastUpdateDate",
			"LastUpdateUser",
			"Notes",
			"ProjectIssueObjectId",
			"ProjectObjectId"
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
	 * The static block that fills this has to stay after allFields, because static initializers
	 * run in source order.
	 */
	private static final Set<String> allFieldsSet = new HashSet<String>();
	static {
		for (int index = 0; index < allFields.length; index++)
			allFieldsSet.add(allFields[index]);
	}

	/**
	 * Returns the shared set, not a copy. Modifying it changes what every later load is given.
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
			"CreateDate",
			"CreateUser",
			"IsBaseline",
			"LastUpdateDate",
			"LastUpdateUser",
			"Notes",
			"ProjectIssueObjectId",
			"ProjectObjectId"
	};

	/**
	 * Always an empty array: no IssueHistory field is listed as writable.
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

	/**
	 * The same two reference ids as internalDefaultLoadFields, so both load methods request them.
	 */
	private static final String[] minimumXMLExportFields = {
			"ProjectIssueObjectId",
			"ProjectObjectId"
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
   * Returns the loaded fields of the current IssueHistory as XML.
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
    IssueHistoryExporter issuehistoryExporter = new IssueHistoryExporter(
      this.session, new XMLFormatter(spacing, separator, encoding));

		// Turn the fields to export into a Set to speed up searching on
    // the individual field names.
		Set<String> hsFields = new HashSet<String>();
		// Only loaded fields are exported, so the text depends on what was requested at load time.
		String[] fields = getLoadedFieldNames2();
		for (int index = 0; index < fields.length; index++)
			hsFields.add(fields[index]);

		// Exceptions are swallowed. The result holds whatever was written before a failure,
		// possibly nothing.
		try {
      issuehistoryExporter.writeObject(pw, this, hsFields);
		} catch (Exception e) {}

		pw.flush();

		return (sw.toString());
	}

}
