package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.TimesheetAuditDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.ResourceHourStatus;
import com.pelsavia.integration.client.bo.enm.TimesheetApprovingAs;
import com.pelsavia.integration.client.bo.enm.TimesheetStatus;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.TimesheetAuditWriter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Read-only timesheet audit record.
 */
@SuppressWarnings("serial")
public class TimesheetAudit extends BusinessObject
{
  /**
   * Constructs an empty <i>TimesheetAudit</i> object.
   */
  public TimesheetAudit(Session session)
  {
    // Creates an object with no fields loaded. The definition passed here is the one every
    // index-based getter below reads against.
    super(session, TimesheetAuditDef.TIMESHEETAUDIT_DEF);
  }

  /**
   * Creates a new <i>TimesheetAudit</i> business object populated only with
   * the given object ID.
   */
  public TimesheetAudit(Session session, ObjectId objectId) throws BusinessObjectException
  {
    super(session, TimesheetAuditDef.TIMESHEETAUDIT_DEF, objectId);
  }

  /**
   * Creates a new session bound <i>TimesheetAudit</i> business object from a prm row set.
   */
  public TimesheetAudit(Session session, PrmRowSet prmRowSet, int rowNo) throws BusinessObjectException
  {
    // rowNo selects which row of prmRowSet supplies this object's values.
    super(session, TimesheetAuditDef.TIMESHEETAUDIT_DEF, prmRowSet, rowNo);
  }

  /**
   * Loads the object with the specified object identifier, using the specified fields.
   */
  public static TimesheetAudit load(Session session, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
  {
    // The default load fields go alongside the caller's fields, and the full field set is passed
    // as the supported names. The cast is needed because loadObject's declared return type is
    // wider than TimesheetAudit.
    return((TimesheetAudit)BusinessObject.loadObject(session, TimesheetAuditDef.TIMESHEETAUDIT_DEF, TimesheetAudit.getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null));
  }

  /**
   * Loads the specified fields of the objects corresponding to the specified object identifiers.
   */
  public static BOIterator<TimesheetAudit> load(Session session, String fields[], ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException
  {
    // Takes the same arguments as the single-object load but for many IDs, and returns the results
    // as an iterator.
    return(BusinessObject.loadObjects(session, TimesheetAuditDef.TIMESHEETAUDIT_DEF, TimesheetAudit.getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null));
  }

  /**
   * Gets the unique object ID for the row in the Timesheet Audit table.
   */
  @Override
  public ObjectId getObjectId() throws BusinessObjectException
  {
    // The getter indexes (0 to 22) are not positions in the alphabetical allFields array, where
    // ObjectId sits at 3. They must stay in step with the field order of TIMESHEETAUDIT_DEF, so
    // reordering either side breaks these getters.
    return(getObjectId4(0));
  }

  /**
   * Gets the audit date of the timesheet.
   */
  public Date getAuditDate() throws BusinessObjectException
  {
    return(getDate2(1));
  }

  /**
   * Gets the unique object ID for the timesheet resource.
   */
  public ObjectId getResourceObjectId() throws BusinessObjectException
  {
    return(getObjectId4(2));
  }

  /**
   * Gets the ID of the timesheet resource.
   */
  public String getResourceId() throws BusinessObjectException
  {
    return(getFieldStringValue(3));
  }

  /**
   * Gets the name of the timesheet resource.
   */
  public String getResourceName() throws BusinessObjectException
  {
    return(getFieldStringValue(4));
  }

  /**
   * Gets the current status of the timesheet.
   */
  public TimesheetStatus getTimesheetStatus() throws BusinessObjectException
  {
    String type;
    type = getFieldStringValue(5);
    // The value is stored as a string, and the enum's own lookup maps it to a TimesheetStatus.
    return(TimesheetStatus.getTimesheetStatus(type));
  }

  /**
   * Gets the number of project hours in the timesheet.
   */
  public double getProjectHours() throws BusinessObjectException
  {
    // Project, overtime, pending and overhead hours each have their own index, 6 to 13, and each
    // is returned as stored. Nothing here sums them: for example, 8.0 project hours plus 2.0
    // overtime hours are still two separate values.
    return(getDouble2(6));
  }

  /**
   * Gets the number of project overtime hours in the timesheet.
   */
  public double getProjectOvertimeHours() throws BusinessObjectException
  {
    return(getDouble2(7));
  }

  /**
   * Gets the number of pending project hours in the timesheet.
   */
  public double getPendingProjectHours() throws BusinessObjectException
  {
    return(getDouble2(8));
  }

  /**
   * Gets the number of pending project overtime hours in the timesheet.
   */
  public double getPendingProjectOvertimeHours() throws BusinessObjectException
  {
    return(getDouble2(9));
  }

  /**
   * Gets the number of overhead hours in the timesheet.
   */
  public double getOverheadHours() throws BusinessObjectException
  {
    return(getDouble2(10));
  }

  /**
   * Gets the number of overhead overtime hours in the timesheet.
   */
  public double getOverheadOvertimeHours() throws BusinessObjectException
  {
    return(getDouble2(11));
  }

  /**
   * Gets the number of pending overhead hours in the timesheet.
   */
  public double getPendingOverheadHours() throws BusinessObjectException
  {
    return(getDouble2(12));
  }

  /**
   * Gets the number of pending overhead overtime hours in the timesheet.
   */
  public double getPendingOverheadOvertimeHours() throws BusinessObjectException
  {
    return(getDouble2(13));
  }

  /**
   * Gets the unique object ID for the timesheet period.
   */
  public ObjectId getTimesheetPeriodObjectId() throws BusinessObjectException
  {
    return(getObjectId4(14));
  }

  /**
   * Gets the first day of the timesheet period.
   */
  public Date getTimesheetPeriodStartDate() throws BusinessObjectException
  {
    return(getDate2(15));
  }

  /**
   * Gets the last day of the timesheet period.
   */
  public Date getTimesheetPeriodEndDate() throws BusinessObjectException
  {
    return(getDate2(16));
  }

  /**
   * Gets the unique object ID for the project.
   */
  public ObjectId getProjectObjectId() throws BusinessObjectException
  {
    return(getObjectId4(17));
  }

  /**
   * Gets the ID of the project.
   */
  public String getProjectId() throws BusinessObjectException
  {
    return(getFieldStringValue(18));
  }

  /**
   * Gets the status of the timesheet activity.
   */
  public ResourceHourStatus getTimesheetActivityStatus() throws BusinessObjectException
  {
    String type;
    type = getFieldStringValue(19);
    // Converts the stored string through ResourceHourStatus's own lookup.
    return(ResourceHourStatus.getResourceHourStatus(type));
  }

  /**
   * Gets the unique object ID for the timesheet approver.
   */
  public ObjectId getApproverUserObjectId() throws BusinessObjectException
  {
    return(getObjectId4(20));
  }

  /**
   * Gets the user name for the timesheet approver.
   */
  public String getApproverUserName() throws BusinessObjectException
  {
    return(getFieldStringValue(21));
  }

  /**
   * Gets the role in which the timesheet was approved.
   */
  public TimesheetApprovingAs getTimesheetApprovingAs() throws BusinessObjectException
  {
    String type;
    type = getFieldStringValue(22);
    // Converts the stored string through TimesheetApprovingAs's own lookup.
    return(TimesheetApprovingAs.getTimesheetApprovingAs(type));
  }

  /**
   * The list of filterable fields, sorted in alphabetical order.
   */
  private static final String[] filterableFields = {
      "ApproverUserName",
      "ApproverUserObjectId",
      "AuditDate",
      "ObjectId",
      "OverheadHours",
      "OverheadOvertimeHours",
      "PendingOverheadHours",
      "PendingOverheadOvertimeHours",
      "PendingProjectHours",
      "PendingProjectOvertimeHours",
      "ProjectHours",
      "ProjectId",
      "ProjectObjectId",
      "ProjectOvertimeHours",
      "ResourceId",
      "ResourceName",
      "ResourceObjectId",
      "TimesheetActivityStatus",
      "TimesheetApprovingAs",
      "TimesheetPeriodEndDate",
      "TimesheetPeriodObjectId",
      "TimesheetPeriodStartDate",
      "TimesheetStatus"
  };

  /**
   * Determines the fields that can be used in queries.
   */
  public static String[] getFilterableFields()
  {
    int nSize = filterableFields.length;
    String filterableFieldsCopy[] = new String[nSize];
    // Returns a copy so callers cannot change the private array that every caller shares.
    System.arraycopy(filterableFields, 0, filterableFieldsCopy, 0, nSize);
    return filterableFieldsCopy;
  }

  /**
   * The list of fields returned by default when loading objects, sorted in alphabetical order.
   */
  private static final String[] internalDefaultLoadFields = {
      "ApproverUserObjectId",
      "ObjectId",
      "ProjectObjectId",
      "ResourceObjectId",
      "TimesheetPeriodObjectId"
  };

  /**
   * Determines the field list that will be returned by default
   * when elements of this object are retrieved.
   */
  public static String[] getInternalDefaultLoadFields()
  {
    int nSize = internalDefaultLoadFields.length;
    String internalDefaultLoadFieldsCopy[] = new String[nSize];
    System.arraycopy(internalDefaultLoadFields, 0, internalDefaultLoadFieldsCopy, 0, nSize);
    return internalDefaultLoadFieldsCopy;
  }

  /**
   * The list of supported fields, sorted in alphabetical order.
   */
  private static final String[] allFields = {
      "ApproverUserName",
      "ApproverUserObjectId",
      "AuditDate",
      "ObjectId",
      "OverheadHours",
      "OverheadOvertimeHours",
      "PendingOverheadHours",
      "PendingOverheadOvertimeHours",
      "PendingProjectHours",
      "PendingProjectOvertimeHours",
      "ProjectHours",
      "ProjectId",
      "ProjectObjectId",
      "ProjectOvertimeHours",
      "ResourceId",
      "ResourceName",
      "ResourceObjectId",
      "TimesheetActivityStatus",
      "TimesheetApprovingAs",
      "TimesheetPeriodEndDate",
      "TimesheetPeriodObjectId",
      "TimesheetPeriodStartDate",
      "TimesheetStatus"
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

  /**
   * This set is filled once by the static block below and is not changed anywhere else in this
   * class.
   */
  private static final Set<String> allFieldsSet = new HashSet<String>();

  /**
   * allFields must stay declared above this block. Java initializes statics in textual order and
   * rejects a plain-name forward reference here.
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
      "ApproverUserName",
      "ApproverUserObjectId",
      "AuditDate",
      "ObjectId",
      "OverheadHours",
      "OverheadOvertimeHours",
      "PendingOverheadHours",
      "PendingOverheadOvertimeHours",
      "PendingProjectHours",
      "PendingProjectOvertimeHours",
      "ProjectHours",
      "ProjectId",
      "ProjectObjectId",
      "ProjectOvertimeHours",
      "ResourceId",
      "ResourceName",
      "ResourceObjectId",
      "TimesheetActivityStatus",
      "TimesheetApprovingAs",
      "TimesheetPeriodEndDate",
      "TimesheetPeriodObjectId",
      "TimesheetPeriodStartDate",
      "TimesheetStatus"

  };

  /**
   * The list of the minimum fields required by XMLExporters for output.
   */
  private static final String[] minimumXmlExportFields = {
       "ApproverUserObjectId",
       "ObjectId",
       "ProjectObjectId",
       "ResourceObjectId",
       "TimesheetPeriodObjectId"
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
    return(TimesheetAudit.getAllFields());
  }

  /**
   * Returns the same set as {@link #getAllFieldsSet()}.
   */
  public static Set<String> getInternalAllFieldsSet()
  {
    return(TimesheetAudit.getAllFieldsSet());
  }

  /**
   * The list of fields which can be set by the client application. The array size is zero,
   * because a TimesheetAudit object is read only.
   */
  public static String[] getWritableFields()
  {
    // Returns a new empty array on each call. An empty list is how this class marks the object as
    // read only.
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
    // The minimum fields are the same names as internalDefaultLoadFields, all of them object IDs.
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
    // The line separator comes from the running platform, so the line endings in the text differ
    // between systems.
    String eol = System.getProperty("line.separator");
    String spacing = "\t";
    // UTF-8 is only handed to the formatter. The result stays a Java String, and no bytes are
    // encoded here.
    String xmlEncoding = "UTF-8";

    StringWriter strWriter = new StringWriter();
    PrintWriter pw = new PrintWriter(strWriter);

    TimesheetAuditWriter timesheetauditExporter= new TimesheetAuditWriter(this.session, new XMLFormatter(spacing, eol, xmlEncoding));
    Set<String> hsFields = new HashSet<String>();
    // Only fields already loaded are passed to the exporter, and the set drops any duplicate
    // names.
    String[] aFields = this.getLoadedFieldNames2();
    for (int i = 0; i < aFields.length; i++)
    {
        hsFields.add(aFields[i]);
    }

    try
    {
        // Any exception is swallowed so toString never throws. The caller then gets whatever was
        // written before the failure, which may be an empty string.
        timesheetauditExporter.writeObject(pw, this, hsFields);
    }
    catch (Exception ex)
    {
      // ignore exception
    }

    // Flushes so everything written through pw reaches strWriter before it is read.
    pw.flush();

    return strWriter.toString();
  }
}
