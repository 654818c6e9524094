package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.TimesheetPeriodExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A timesheet period sets the start and end date of a timesheet.
 */
@SuppressWarnings("serial")
public class TimesheetPeriod extends BusinessObject
{
  /**
   * Constructs an empty <i>TimesheetPeriod</i> object.
   */
  public TimesheetPeriod(Session session)
  {
    // Creates an object with no fields loaded, tied to TIMESHEETPERIOD_DEF for every index-based
    // getter.
    super(session, TimesheetPeriodDef.TIMESHEETPERIOD_DEF);
  }

  /**
   * Creates a new <i>TimesheetPeriod</i> business object populated only with
   * the given object ID.
   */
  public TimesheetPeriod(Session session, ObjectId objectId) throws BusinessObjectException
  {
    super(session, TimesheetPeriodDef.TIMESHEETPERIOD_DEF, objectId);
  }

  /**
   * Creates a new session bound <i>TimesheetPeriod</i> business object from a prm row set.
   */
  public TimesheetPeriod(Session session, PrmRowSet prmRowSet, int rowNo) throws BusinessObjectException
  {
    // rowNo selects which row of prmRowSet supplies this object's values.
    super(session, TimesheetPeriodDef.TIMESHEETPERIOD_DEF, prmRowSet, rowNo);
  }

  /**
   * Loads the object with the specified object identifier, using the specified fields.
   */
  public static TimesheetPeriod load(Session session, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
  {
    // The default load fields go alongside the caller's fields, with the full field set passed as
    // the supported names. The cast narrows loadObject's wider return type.
    return((TimesheetPeriod)BusinessObject.loadObject(session, TimesheetPeriodDef.TIMESHEETPERIOD_DEF, TimesheetPeriod.getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null));
  }

  /**
   * Loads the specified fields of the objects corresponding to the specified object identifiers.
   */
  public static BOIterator<TimesheetPeriod> load(Session session, String fields[], ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException
  {
    return(BusinessObject.loadObjects(session, TimesheetPeriodDef.TIMESHEETPERIOD_DEF, TimesheetPeriod.getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null));
  }

  /**
   * Loads the resource hours related to this timesheet period through its ObjectId field.
   * Parameters: whereClause - filter, orderBy - sort order, fields - fields to load
   */
  public BOIterator<ResourceHour> loadResourceHours(String[] fields, String whereClause, String orderBy) throws ServerException, NetworkException, BusinessObjectException
  {
    // Matches this period's ObjectId against each resource hour's TimesheetPeriodObjectId.
    // whereClause and orderBy then narrow and sort that set.
    return(queryWithAddOns(ResourceHourDef.RESOURCEHOUR_DEF, ResourceHour.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[]{"ObjectId"}, new String[]{"TimesheetPeriodObjectId"}, ResourceHour.getInternalAllFieldsSet(), null, null));
  }

  /**
   * Loads the timesheets related to this timesheet period through its ObjectId field.
   * Parameters: whereClause - filter, orderBy - sort order, fields - fields to load
   */
  public BOIterator<Timesheet> loadTimesheets(String[] fields, String whereClause, String orderBy) throws ServerException, NetworkException, BusinessObjectException
  {
    // Uses the same pairing as loadResourceHours: this period's ObjectId against each timesheet's
    // TimesheetPeriodObjectId.
    return(queryWithAddOns(TimesheetDef.TIMESHEET_DEF, Timesheet.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[]{"ObjectId"}, new String[]{"TimesheetPeriodObjectId"}, Timesheet.getInternalAllFieldsSet(), null, null));
  }

  /**
   * Gets the object ID for a row in the Timesheet Period table.
   */
  @Override
  public ObjectId getObjectId() throws BusinessObjectException
  {
    // Indexes follow the field order of TIMESHEETPERIOD_DEF, not the alphabetical allFields array,
    // where ObjectId is at 5.
    return(getObjectId4(0));
  }

  /**
   * Gets the start date of the timesheet period.
   */
  public Date getStartDate() throws BusinessObjectException
  {
    // Start and end are returned as stored. This class does not check that the start comes before
    // the end.
    return(getDate2(1));
  }

  /**
   * Gets the end date of the timesheet period.
   */
  public Date getEndDate() throws BusinessObjectException
  {
    return(getDate2(2));
  }

  /**
   * Gets the date and time that this timesheet period was created.
   */
  public Date getCreateDate() throws BusinessObjectException
  {
    return(getDate2(3));
  }

  /**
   * Gets the date and time that this timesheet period was most recently updated.
   */
  public Date getLastUpdateDate() throws BusinessObjectException
  {
    return(getDate2(4));
  }

  /**
   * Gets the name of the user who created the timesheet period.
   */
  public String getCreateUser() throws BusinessObjectException
  {
    return(getFieldStringValue(5));
  }

  /**
   * Gets the name of the user who updated the timesheet period.
   */
  public String getLastUpdateUser() throws BusinessObjectException
  {
    return(getFieldStringValue(6));
  }

  /**
   * The list of filterable fields, sorted in alphabetical order.
   */
  private static final String[] filterableFields = {
      "CreateDate",
      "CreateUser",
      "EndDate",
      "LastUpdateDate",
      "LastUpdateUser",
      "ObjectId",
      "StartDate"
  };

  /**
   * Determines the fields that can be used in queries.
   */
  public static String[] getFilterableFields()
  {
    int nSize = filterableFields.length;
    String filterableFieldsCopy[] = new String[nSize];
    System.arraycopy(filterableFields, 0, filterableFieldsCopy, 0, nSize);
    // Returns a copy so callers cannot change the private array that every caller shares.
    return filterableFieldsCopy;
  }

  /**
   * The list of fields returned by default when loading objects, sorted in alphabetical order.
   */
  private static final String[] internalDefaultLoadFields = {
      "ObjectId"
  };

  /**
   * Determines the field list that will be returned by default
   * when elements of this object are retrieved.
   */
  public static String[] getInternalDefaultLoadFields()
  {
    // The default load list holds ObjectId alone, so every other field must be named in the fields
    // argument.
    int nSize = internalDefaultLoadFields.length;
    String internalDefaultLoadFieldsCopy[] = new String[nSize];
    System.arraycopy(internalDefaultLoadFields, 0, internalDefaultLoadFieldsCopy, 0, nSize);
    return internalDefaultLoadFieldsCopy;
  }

  /**
   * The list of supported fields, sorted in alphabetical order.
   */
  private static final String[] allFields = {
      "CreateDate",
      "CreateUser",
      "EndDate",
      "LastUpdateDate",
      "LastUpdateUser",
      "ObjectId",
      "StartDate"
  };

  /**
   * Determines all fields contained by this object.
   */
  public static String[] getAllFields()
  {
    int nSize = allFields.length;
    String allFieldsCopy[] = new String[nSize];
    System.arraycopy(allFields, 0, allFieldsCopy, 0, nSize);
    return allFieldsCopy;
  }

  private static final Set<String> allFieldsSet = new HashSet<String>();

  /**
   * allFields must stay declared above this block. Statics are initialized in textual order, and a
   * plain-name forward reference here does not compile.
   */
  static
  {
    for (int i = 0; i < allFields.length; i++)
    {
      allFieldsSet.add(allFields[i]);
    }
  }

  /**
   * The list of default fields returned by XMLExporters.
   */
  private static final String[] defaultXmlExportFields = {
      "CreateDate",
      "CreateUser",
      "EndDate",
      "LastUpdateDate",
      "LastUpdateUser",
      "ObjectId",
      "StartDate"

  };

  /**
   * The list of the minimum fields required by XMLExporters for output.
   */
  private static final String[] minimumXmlExportFields = {
       "ObjectId"
  };

  /**
   * Returns the set of all supported field names.
   */
  protected static Set<String> getAllFieldsSet()
  {
    // Returns the shared set itself, not a copy, unlike the array getters.
    return(allFieldsSet);
  }

  /**
   * Returns the same list as {@link #getAllFields()}.
   */
  public static String[] getInternalAllFields()
  {
    return(TimesheetPeriod.getAllFields());
  }

  /**
   * Returns the same set as {@link #getAllFieldsSet()}.
   */
  public static Set<String> getInternalAllFieldsSet()
  {
    return(TimesheetPeriod.getAllFieldsSet());
  }

  /**
   * The list of fields which can be set by the client application. The array size is zero,
   * because a TimesheetPeriod object is read only.
   */
  public static String[] getWritableFields()
  {
    // Returns a new empty array on each call, which marks the object as read only for client
    // writes.
    return new String[0];
  }

  /**
   * Gets the list of default fields returned by XML Exporters.
   */
  public static String[] getDefaultXMLExportFields()
  {
    int nSize = defaultXmlExportFields.length;
    String fieldsCopy[] = new String[nSize];
    System.arraycopy(defaultXmlExportFields, 0, fieldsCopy, 0, nSize);
    return fieldsCopy;
  }

  /**
   * Gets the list of the minimum fields required by XML Exporters for output.
   */
  public static String[] getMinimumXMLExportFields()
  {
    // The minimum export list is ObjectId alone, matching the default load list.
    int nSize = minimumXmlExportFields.length;
    String fieldsCopy[] = new String[nSize];
    System.arraycopy(minimumXmlExportFields, 0, fieldsCopy, 0, nSize);
    return fieldsCopy;
  }

  /**
   * Returns this object as an XML.
   * Includes only the fields that have been loaded.
   */
  @Override
  public String toString()
  {
    // The line separator comes from the running platform, so the line endings in the output differ
    // between systems.
    String eol = System.getProperty("line.separator");
    String spacing = "\t";
    String xmlEncoding = "UTF-8";

    StringWriter strWriter = new StringWriter();
    PrintWriter pw = new PrintWriter(strWriter);

    TimesheetPeriodExporter timesheetperiodExporter= new TimesheetPeriodExporter(this.session, new XMLFormatter(spacing, eol, xmlEncoding));
    Set<String> hsFields = new HashSet<String>();
    // Only loaded fields are exported, and the set drops any duplicate names.
    String[] aFields = this.getLoadedFieldNames2();
    for (int i = 0; i < aFields.length; i++)
    {
        hsFields.add(aFields[i]);
    }

    try
    {
        // Any exception is swallowed so toString never throws. The result is whatever was written
        // before the failure, possibly empty.
        timesheetperiodExporter.writeObject(pw, this, hsFields);
    }
    catch (Exception ex)
    {
      // ignore exception
    }

    // Flushes so all output reaches strWriter before it is read.
    pw.flush();

    return strWriter.toString();
  }
}
