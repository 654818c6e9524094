package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.BatchReportDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.BatchReportExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.util.Date;

/**
 * {@code BatchReport} represents generic batch report option.
 */
public class BatchReport extends BusinessObject
{
	/**
	 *  Constructs a new BatchReport with the specified session.
	 * @param session A {@link Session} object.
	 */
	public BatchReport(Session session)
	{
		super(session, BatchReportDef.BATCHREPORT_DEF);
	}

	/**
	 * Constructs a BatchReport with an ID.
	 * @param session A {@link Session} object.
	 * @param objId an {@link ObjectId}
	 * @throws BusinessObjectException if there was a problem with business object.
	 */
	public BatchReport(Session session, ObjectId objId) throws BusinessObjectException
	{
		super(session, BatchReportDef.BATCHREPORT_DEF, objId); 
	}

	/**
	 * Constructs a BatchReport object from a row in {@link PrmRowSet}
	 * @param session A {@link Session} object.
	 * @param rowSet A PrmRowSet that is result set containing the SQL query data in a tabular form.
	 * @param iIndex index of the batch report 
	 * @throws BusinessObjectException if there was a problem with business object.
	 */
	public BatchReport(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
	{
		super(session, BatchReportDef.BATCHREPORT_DEF, rowSet, iIndex);
	}
	
	/**
	 * Loads a new BatchReport using the specified fields and object ID.
	 * @param session A {@link Session} object.
	 * @param fields Fields to be loaded into the new BatchReport.
	 * @param objId an {@link ObjectId}
	 * @return A new BatchReport object with the loaded fields.
	 * @throws ServerException if there was a problem in the Primavera Integration API server.
	 * @throws NetworkException if there was a network problem.
	 * @throws BusinessObjectException if there was a problem with business object.
	 */
	public static BatchReport load( Session session, String[] fields, ObjectId objId ) throws ServerException, NetworkException, BusinessObjectException
    {
		// The default load fields are passed alongside the caller's fields and the set of all
		// known field names.
		return (BatchReport) BusinessObject.loadObject( session, BatchReportDef.BATCHREPORT_DEF, getInternalDefaultLoadFields(), fields, objId, BatchReport.getInternalAllFieldsSet(), null, null);
    }

	/**
	 * Loads an array of BatchReport objects using the specified fields and object IDs.
	 * @param session A {@link Session} object.
	 * @param fields Fields to be loaded into the new BatchReports.
	 * @param objIds an {@link ObjectId}
	 * @return A new array of batch report objects with the loaded fields.
	 * @throws ServerException if there was a problem in the Primavera Integration API server.
	 * @throws NetworkException if there was a network problem.
	 * @throws BusinessObjectException if there was a problem with business object.
	 */
	public static BOIterator<BatchReport> load( Session session, String[] fields, ObjectId[] objIds ) throws ServerException, NetworkException, BusinessObjectException
	{
		return BusinessObject.loadObjects( session, BatchReportDef.BATCHREPORT_DEF, getInternalDefaultLoadFields(), fields, objIds, BatchReport.getInternalAllFieldsSet(), null, null );
	}
	
	/**
	 * Updates the database with this BatchReport's current data.
	 * @throws ServerException if there was a problem in the Primavera Integration API server.
	 * @throws NetworkException if there was a network problem.
	 * @throws BusinessObjectException if there was a problem with business object.
	 */
	@Override
	public void update() throws ServerException, NetworkException, BusinessObjectException
	{
		super.update();
	}
	
	/**
	 * Updates the database with the data of this array of BatchReport objects.
	 * @param session A {@link Session} object.
	 * @param batchreports Array of {@code BatchReport} object.
	 * @throws ServerException if there was a problem in the Primavera Integration API server.
	 * @throws NetworkException if there was a network problem.
	 * @throws BusinessObjectException if there was a problem with business object.
	 */
	public static void update( Session session, BatchReport[] batchreports ) throws ServerException, NetworkException, BusinessObjectException
	{
		// Saves all given reports in one call through updateAll.
		BusinessObject.updateObjects( session, batchreports );
	}
	
	/**
	 * Loads the parent Project of this BatchReport.
	 * @param fields Fields to be loaded into the new Project.
	 * @return A new Project object with the loaded fields.
	 * @throws ServerException if there was a problem in the Primavera Integration API server.
	 * @throws NetworkException if there was a network problem.
	 * @throws BusinessObjectException if there was a problem with business object.
	 */
	public Project loadProject( String fields[] ) throws ServerException, NetworkException, BusinessObjectException
	{
		// Joins this report's ProjectObjectId to the Project's ObjectId. Returns the first match,
		// or null when the iterator is null or empty.
		BOIterator<Project> boi = queryWithAddOns( ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, null, null, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), null, null );
		if (boi != null && boi.hasNext())
		{
			return boi.next();
		}
		return null;
	}
	
	/**
	 *  Gets the ObjectId of this BatchReport.
	 *  @return The batch report object ID.
	 *  @throws BusinessObjectException if there was a problem with business object.
	 */
	@Override
	public ObjectId getObjectId() throws BusinessObjectException
	{
		// Values are read and written by slot number. This class uses 0 ObjectId, 1 Name, 2
		// ProjectObjectId, 3 and 4 the create and update dates, 5 and 6 the create and update
		// users, and 7 IsBaseline.
		return getObjectId4(0);
	}
	
	/**
	 *  Sets the ObjectId of this BatchReport.
	 *  @param o Object ID of this batch report.
	 *  @throws BusinessObjectException if there was a problem with business object.
	 */
	@Override
	public void setObjectId(ObjectId o) throws BusinessObjectException
	{
		// ObjectId may be changed but never cleared. Null is rejected before anything is stored.
		if (o == null)
		{
			throw new InvalidValueException("Field \"ObjectId\" in BatchReport may not be set to null."); 
		}
		
		setObjectIdField(0, o);
	}
	
	/**
	 * Gets the name of this BatchReport.
	 * @return name of this batch report.
	 * @throws BusinessObjectException if there was a problem with business object.
	 */
	public String getName() throws BusinessObjectException
	{
		return getFieldStringValue(1);
	}

	/**
	 * Sets the name of this BatchReport.
	 * @param s name of this batch report.
	 * @throws BusinessObjectException if there was a problem with business object.
	 */
	public void setName(String s) throws BusinessObjectException
	{
		if (s == null)
		{
			throw new InvalidValueException("Field \"Name\" in BatchReport may not be set to null.");
		}

		// Checks run in this order: null, then raw length over 80, then blank after trimming. A
		// name of 81 spaces therefore fails on length, not as blank, while "   " (length 3,
		// trimmed length 0) fails as blank. The value stored is s as given, untrimmed.
		if (s.length() > 80)
		{
			throw new InvalidValueException("Field \"Name\" in BatchReport may not contain more than 80 characters.");
		}

		if (s.trim().length() == 0)
		{
			throw new InvalidValueException("Field \"Name\" in BatchReport may not be of zero length.");
		}

		setStringField(1, s);
	}

	
	/**
	 *  Gets the ObjectId of the project associated with this BatchReport object.
	 * @return The Project ObjectId.
	 * @throws BusinessObjectException if there was a problem with business object.
	 */
	public ObjectId getProjectObjectId() throws BusinessObjectException
	{
		return getObjectId4(2);
	}
	
	/**
	 * Gets the date the BatchReport was created.
	 * @return The create date of the batch report.
	 * @throws BusinessObjectException if there was a problem with business object.
	 */
	public Date getCreateDate() throws BusinessObjectException
	{
		return getDate2(3);
	}

	/**
	 * Gets the date the BatchReport was last updated.
	 * @return The last update date of the batch report.
	 * @throws BusinessObjectException if there was a problem with business object.
	 */
	public Date getLastUpdateDate() throws BusinessObjectException
	{
		return getDate2(4);
	}

	/**
	 * Gets the user that created the BatchReport.
	 * @return The batch report's create user.
	 * @throws BusinessObjectException if there was a problem with business object.
	 */
	public String getCreateUser() throws BusinessObjectException
	{
		return getFieldStringValue(5);
	}

	/**
	 * Gets the user that last updated the BatchReport.
	 * @return The batch report's last update user.
	 * @throws BusinessObjectException if there was a problem with business object.
	 */
	public String getLastUpdateUser() throws BusinessObjectException
	{
		return getFieldStringValue(6);
	}

	/**
	 * Gets whether or not the BatchReport is saved as a baseline.
	 * @return true if the batch report is saved as a baseline
	 * @throws BusinessObjectException if there was a problem with business object.
	 */
	public boolean getIsBaseline() throws BusinessObjectException
	{
		// getBoolean can yield null for an unset value, which is reported here as false. Callers
		// cannot tell unset from "no".
		Boolean b = getYesNo(7).getBoolean();
		if (b == null) return false;
		return b;
	}

	private final static String[] filterableFields = 
	{ 
		"CreateDate",
		"CreateUser",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
		"ProjectObjectId" 
	};

	/**
	 * Gets array of field names on which a Filter or UDFValues Criteria can be performed.
	 * @return Array of field names.
	 */
	public static String[] getFilterableFields()
	{
		// Each field-list getter returns a fresh copy, so a caller changing the returned array
		// cannot alter the shared static list.
		int iNumFields = filterableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * ObjectId and ProjectObjectId are the two keys that loadProject joins on.
	 */
	private final static String[] defaultLoadFields = 
	{ 
		"ObjectId",
		"ProjectObjectId" 
	};

	public static String[] getInternalDefaultLoadFields()
	{
		int iNumFields = defaultLoadFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(defaultLoadFields, 0, fields, 0, iNumFields);
		return fields;
	}

	private final static String[] allFields = 
	{ 
		"CreateDate",
		"CreateUser",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
		"ProjectObjectId" 
	};

	/**
	 * Gets array of all field names that exist in the database and are known to the system.
	 * @return Array of field names.
	 */
	public static String[] getAllFields()
	{
		int iNumFields = allFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(allFields, 0, fields, 0, iNumFields);
		return fields;
	}

	private final static java.util.Set<String> allFieldsSet = new java.util.HashSet<String>();
	/**
	 * This block must stay below the allFields declaration. Static initializers run in source
	 * order, so if it were placed above, it would read a null array and class loading would fail
	 * with a NullPointerException.
	 */
	static
	{
		for (int i = 0; i < allFields.length; i++)
		{
			allFieldsSet.add(allFields[i]);
		}
	}

	/**
	 * Returns the shared set itself, not a copy as the array getters do. Both load methods in this
	 * class pass this same set, so callers must not add or remove entries.
	 */
	protected static java.util.Set<String> getAllFieldsSet()
	{
		return BatchReport.allFieldsSet;
	}

	public static String[] getInternalAllFields()
	{
		return getAllFields();
	}
	
	public static java.util.Set<String> getInternalAllFieldsSet()
	{
		return BatchReport.getAllFieldsSet();
	}
	
	/**
	 * Only Name and ObjectId can be set. The create and update stamps, ProjectObjectId and
	 * IsBaseline have getters only.
	 */
	private final static String[] writableFields = 
	{ 
		"Name",
		"ObjectId" 
	};

	/**
	 * Gets array of field names that can be set by the user.
	 * @return Array of field names.
	 */
	public static String[] getWritableFields()
	{
		int iNumFields = writableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(writableFields, 0, fields, 0, iNumFields);
		return fields;
	}
	
	private final static String[] defaultXmlExportFields = 
	{ 
		"CreateDate",
		"CreateUser",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
		"ProjectObjectId" 
	};

	/**
	 * Gets the array of field names associated with this BO to be
	 * written to an XML file during XML export.
	 * @return Array of field names.
	 */
	public static String[] getDefaultXMLExportFields()
	{
		int iNumFields = defaultXmlExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
		return fields;
	}
	
	private final static String[] minimumXmlExportFields = 
	{ 
		"ObjectId",
		"ProjectObjectId" 
	};

	/**
	 * Gets the minimum array of field names required from this BO for
	 * building an XML hierarchy during XML export.
	 * @return Array of field names.
	 */
	public static String[] getMinimumXMLExportFields()
	{
		int iNumFields = minimumXmlExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
		return fields;
	}
	

	/**
	 * Gets the loaded fields of this BatchReport as XML text.
	 * @return {@code String} XML exported text format.
	 */
	@Override
	public String toString()
	{
		// The text is collected in a StringWriter, so no bytes are encoded here. "UTF-8" is only
		// the name handed to XMLFormatter, next to the platform line separator and a tab indent.
		String separator = System.getProperty( "line.separator" );
		String spacing = "\t";
		String encoding = "UTF-8";

		java.io.StringWriter sw = new java.io.StringWriter();
		java.io.PrintWriter pw = new java.io.PrintWriter(sw);
		BatchReportExporter batchreportExporter = new BatchReportExporter(this.session, new XMLFormatter(spacing, separator, encoding));
		java.util.Set<String> hsFields = new java.util.HashSet<String>();
		String[] fields = getLoadedFieldNames2();
		for (int i = 0; i < fields.length; i++) {
			hsFields.add(fields[i]);
		}
		try {
			// Only the fields actually loaded on this object are exported. Any exception from the
			// exporter is discarded, so toString never throws from the export step. The result
			// then holds whatever was written before the failure, which can be an empty string.
			batchreportExporter.writeObject(pw, this, hsFields);
		}
		catch (Exception ex) {
		}
		// Flushed so that all text written through pw is in sw before sw is read.
		pw.flush();
		
		return sw.toString();
	}


}
