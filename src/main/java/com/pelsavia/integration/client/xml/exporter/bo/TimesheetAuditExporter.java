/*
 * Writes a TimesheetAudit's fields to a PrintStream as XML elements. exportFields casts the
 * object, then checks each field name against the caller's set in a fixed order: a null value
 * becomes a nil element, dates go through processXMLDate, status-like fields go through
 * writeEnumElement as int codes, and everything else goes through writeElement. EXPORT_FIELDS is
 * the single list of the 23 names handled. getFields and getFieldsSet are both built from that
 * list, so adding a field means adding it there and adding a matching block in exportFields.
 * getBOName and getObjectId give the base exporter the object's type name and identity.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.TimesheetAuditBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports the fields of a TimesheetAudit to XML.
 */
public class TimesheetAuditExporter extends TimesheetAuditBaseExporter
{
  /**
   * Name of the source business object
   */
  private static final String BONAME = "TimesheetAudit";

  /**
   * Constructor
   *
   * @param session the session to use
   * @param sc      cache of spacing Strings
   */
  public TimesheetAuditExporter(Session session, SpacingCache sc)
  {
    // No state is kept here; the session and spacing cache go straight to the base exporter, which
    // holds them along with m_sLineSeparator as used below.
    super(session, sc);
  }

  /**
   * Gives the base exporter the identity of the audit record by reading it from the concrete
   * TimesheetAudit.
   */
  @Override
  protected com.pelsavia.common.value.ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // The cast throws ClassCastException if any other BusinessObject type is passed in.
    return ((com.pelsavia.integration.client.bo.object.TimesheetAudit) bo).getObjectId();
  }

  /**
   * Getter for source BO name
   *
   * @return source BO name
   */
  @Override
  protected String getBOName()
  {
    // Returns the fixed name "TimesheetAudit" held in BONAME.
    return BONAME;
  }

  /**
   * Create the XML for from a TimesheetAudit and write it to the
   * provided PrintStream. Only the fields named in the provided Set
   * will be included in the XML. The XML is
   * indented with the provided strPadding.
   *
   * @param ps a PrintStream to write the XML to
   * @param bo the object to create the XML from
   * @param fields only elements representing the fields named in the set will be written
   * @param strPadding XML pre-indentation formatting (white space)
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  @Override
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast runs before any output, so passing the wrong object type fails without writing a
    // partial element to ps.
    com.pelsavia.integration.client.bo.object.TimesheetAudit timesheetaudit = (com.pelsavia.integration.client.bo.object.TimesheetAudit) bo;
    // The order of these blocks sets the order of elements in the output, which here matches
    // EXPORT_FIELDS. Names in fields that no block tests are ignored, and an empty set writes
    // nothing.
    if (fields.contains("ApproverUserName"))
    {
      // isNull is checked by field name before the getter is called, so a missing value becomes a
      // nil element rather than a value passed to writeElement.
      if (timesheetaudit.isNull("ApproverUserName"))
      {
        writeNilElement(ps, strPadding, "ApproverUserName", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ApproverUserName", timesheetaudit.getApproverUserName(), m_sLineSeparator);
      }
    }

    if (fields.contains("ApproverUserObjectId"))
    {
      if (timesheetaudit.isNull("ApproverUserObjectId"))
      {
        writeNilElement(ps, strPadding, "ApproverUserObjectId", m_sLineSeparator);
      }
      else
      {
        // Object-id references such as the approver's are written as plain values, in the same way
        // as the record's own ObjectId.
        writeElement(ps, strPadding, "ApproverUserObjectId", timesheetaudit.getApproverUserObjectId(),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("AuditDate"))
    {
      if (timesheetaudit.isNull("AuditDate"))
      {
        writeNilElement(ps, strPadding, "AuditDate", m_sLineSeparator);
      }
      else
      {
        // Date fields go through processXMLDate first, so the element carries that method's string
        // form rather than the raw date object.
        writeElement(ps, strPadding, "AuditDate", processXMLDate(timesheetaudit.getAuditDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("ObjectId"))
    {
      // ObjectId has no nil branch: when it is requested, getObjectId's result is always passed to
      // writeElement, unlike every other field in this method.
      writeElement(ps, strPadding, "ObjectId", timesheetaudit.getObjectId(), m_sLineSeparator);
    }

    if (fields.contains("OverheadHours"))
    {
      if (timesheetaudit.isNull("OverheadHours"))
      {
        writeNilElement(ps, strPadding, "OverheadHours", m_sLineSeparator);
      }
      else
      {
        // Hour amounts are written directly from their getters. The Pending and Overtime variants
        // below follow the same pattern, each guarded by its own isNull check.
        writeElement(ps, strPadding, "OverheadHours", timesheetaudit.getOverheadHours(), m_sLineSeparator);
      }
    }

    if (fields.contains("OverheadOvertimeHours"))
    {
      if (timesheetaudit.isNull("OverheadOvertimeHours"))
      {
        writeNilElement(ps, strPadding, "OverheadOvertimeHours", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "OverheadOvertimeHours", timesheetaudit.getOverheadOvertimeHours(),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("PendingOverheadHours"))
    {
      if (timesheetaudit.isNull("PendingOverheadHours"))
      {
        writeNilElement(ps, strPadding, "PendingOverheadHours", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "PendingOverheadHours", timesheetaudit.getPendingOverheadHours(),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("PendingOverheadOvertimeHours"))
    {
      if (timesheetaudit.isNull("PendingOverheadOvertimeHours"))
      {
        writeNilElement(ps, strPadding, "PendingOverheadOvertimeHours", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "PendingOverheadOvertimeHours", timesheetaudit.getPendingOverheadOvertimeHours(),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("PendingProjectHours"))
    {
      if (timesheetaudit.isNull("PendingProjectHours"))
      {
        writeNilElement(ps, strPadding, "PendingProjectHours", m_sLineSeparator);
      }
      else
      {
        // Project and overhead hours are separate fields, each with its own element, and no totals
        // are computed here.
        writeElement(ps, strPadding, "PendingProjectHours", timesheetaudit.getPendingProjectHours(), m_sLineSeparator);
      }
    }

    if (fields.contains("PendingProjectOvertimeHours"))
    {
      if (timesheetaudit.isNull("PendingProjectOvertimeHours"))
      {
        writeNilElement(ps, strPadding, "PendingProjectOvertimeHours", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "PendingProjectOvertimeHours", timesheetaudit.getPendingProjectOvertimeHours(),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("ProjectHours"))
    {
      if (timesheetaudit.isNull("ProjectHours"))
      {
        writeNilElement(ps, strPadding, "ProjectHours", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ProjectHours", timesheetaudit.getProjectHours(), m_sLineSeparator);
      }
    }

    if (fields.contains("ProjectId"))
    {
      if (timesheetaudit.isNull("ProjectId"))
      {
        writeNilElement(ps, strPadding, "ProjectId", m_sLineSeparator);
      }
      else
      {
        // ProjectId and ProjectObjectId are two independent elements; either can be nil while the
        // other has a value.
        writeElement(ps, strPadding, "ProjectId", timesheetaudit.getProjectId(), m_sLineSeparator);
      }
    }

    if (fields.contains("ProjectObjectId"))
    {
      if (timesheetaudit.isNull("ProjectObjectId"))
      {
        writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ProjectObjectId", timesheetaudit.getProjectObjectId(), m_sLineSeparator);
      }
    }

    if (fields.contains("ProjectOvertimeHours"))
    {
      if (timesheetaudit.isNull("ProjectOvertimeHours"))
      {
        writeNilElement(ps, strPadding, "ProjectOvertimeHours", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ProjectOvertimeHours", timesheetaudit.getProjectOvertimeHours(), m_sLineSeparator);
      }
    }

    if (fields.contains("ResourceId"))
    {
      if (timesheetaudit.isNull("ResourceId"))
      {
        writeNilElement(ps, strPadding, "ResourceId", m_sLineSeparator);
      }
      else
      {
        // Resource fields follow the same pattern: ResourceId, ResourceName and ResourceObjectId
        // are each checked and written on their own.
        writeElement(ps, strPadding, "ResourceId", timesheetaudit.getResourceId(), m_sLineSeparator);
      }
    }

    if (fields.contains("ResourceName"))
    {
      if (timesheetaudit.isNull("ResourceName"))
      {
        writeNilElement(ps, strPadding, "ResourceName", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ResourceName", timesheetaudit.getResourceName(), m_sLineSeparator);
      }
    }

    if (fields.contains("ResourceObjectId"))
    {
      if (timesheetaudit.isNull("ResourceObjectId"))
      {
        writeNilElement(ps, strPadding, "ResourceObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ResourceObjectId", timesheetaudit.getResourceObjectId(), m_sLineSeparator);
      }
    }

    if (fields.contains("TimesheetActivityStatus"))
    {
      if (timesheetaudit.isNull("TimesheetActivityStatus"))
      {
        writeNilElement(ps, strPadding, "TimesheetActivityStatus", m_sLineSeparator);
      }
      else
      {
        // For enum fields, writeEnumElement receives the int code from intValue(), not the enum
        // object itself. The same applies to TimesheetApprovingAs and TimesheetStatus.
        writeEnumElement(ps, strPadding, "TimesheetActivityStatus", timesheetaudit.getTimesheetActivityStatus().intValue(),
                         m_sLineSeparator);
      }
    }

    if (fields.contains("TimesheetApprovingAs"))
    {
      if (timesheetaudit.isNull("TimesheetApprovingAs"))
      {
        writeNilElement(ps, strPadding, "TimesheetApprovingAs", m_sLineSeparator);
      }
      else
      {
        writeEnumElement(ps, strPadding, "TimesheetApprovingAs", timesheetaudit.getTimesheetApprovingAs().intValue(),
                         m_sLineSeparator);
      }
    }

    if (fields.contains("TimesheetPeriodEndDate"))
    {
      if (timesheetaudit.isNull("TimesheetPeriodEndDate"))
      {
        writeNilElement(ps, strPadding, "TimesheetPeriodEndDate", m_sLineSeparator);
      }
      else
      {
        // Both period boundary dates, end here and start below, are formatted through
        // processXMLDate, just like AuditDate.
        writeElement(ps, strPadding, "TimesheetPeriodEndDate", processXMLDate(timesheetaudit.getTimesheetPeriodEndDate()),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("TimesheetPeriodObjectId"))
    {
      if (timesheetaudit.isNull("TimesheetPeriodObjectId"))
      {
        writeNilElement(ps, strPadding, "TimesheetPeriodObjectId", m_sLineSeparator);
      }
      else
      {
        // The timesheet period reference is written as a plain value between the two period dates,
        // following the alphabetical order of EXPORT_FIELDS.
        writeElement(ps, strPadding, "TimesheetPeriodObjectId", timesheetaudit.getTimesheetPeriodObjectId(),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("TimesheetPeriodStartDate"))
    {
      if (timesheetaudit.isNull("TimesheetPeriodStartDate"))
      {
        writeNilElement(ps, strPadding, "TimesheetPeriodStartDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "TimesheetPeriodStartDate", processXMLDate(timesheetaudit.getTimesheetPeriodStartDate()),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("TimesheetStatus"))
    {
      if (timesheetaudit.isNull("TimesheetStatus"))
      {
        writeNilElement(ps, strPadding, "TimesheetStatus", m_sLineSeparator);
      }
      else
      {
        // TimesheetStatus is the last block, so its element is the final one written for a full
        // field set.
        writeEnumElement(ps, strPadding, "TimesheetStatus", timesheetaudit.getTimesheetStatus().intValue(),
                         m_sLineSeparator);
      }
    }
  }

  /**
   * List of XML fields to write for this element when exporting *
   */
  private static final String[] EXPORT_FIELDS = {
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
   * Returns a list of the fields that are written for this element
   *
   * @return array of strings containing the names of the fields
   */
  @Override
  public String[] getFields()
  {
    // The copy is sized from EXPORT_FIELDS, so it always has all 23 names in declaration order.
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];

    // Handing back a copy means a caller that changes the returned array cannot change
    // EXPORT_FIELDS, which later calls still read.
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

    // A new array is returned on every call.
    return fields;
  }

  /**
   * Returns a Set of the fields that are written for this element - used to
   * determine if the exporter should include data for a specific field.
   *
   * @return a Set of Strings containing the names of the fields to export
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   */
  @Override
  public Set<String> getFieldsSet()
    throws BusinessObjectException
  {
    // A new HashSet is built on every call, so callers may add or remove names without affecting
    // other calls. Passed unchanged to exportFields, it selects all 23 elements, because each name
    // in EXPORT_FIELDS has a matching block there.
    Set<String> hs = new HashSet<>();

    // Every name in EXPORT_FIELDS is added, and the set holds no duplicates because the array has
    // none.
    for (int i = 0; i < EXPORT_FIELDS.length; i++)
      hs.add(EXPORT_FIELDS[i]);

    // The set has no iteration order. Output order comes from exportFields, not from this set.
    return hs;
  }

  /**
   * List of object fields that should be ignored by this exporter
   *
   * @return the fields that should be ignored, return empty array if none
   */
  @Override
  protected String[] getIgnoredFields()
  {
    // A new empty array is returned on each call, meaning this exporter marks none of the object's
    // fields as ignored.
    return new String[0];
  }
}
