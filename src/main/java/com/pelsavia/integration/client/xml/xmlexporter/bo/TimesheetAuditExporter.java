/*
 * Writes the requested fields of a TimesheetAudit as XML elements to a PrintStream, reusing the
 * element writers, padding and m_sLineSeparator inherited from TimesheetAuditBaseExporter. The
 * caller passes a set of field names to exportFields, which tests each of the 23 known names in a
 * fixed order and writes those present. getFields and getFieldsSet expose the full list held in
 * EXPORT_FIELDS. Each field therefore appears twice, as an array entry and as literals in
 * exportFields, and both places must agree for a field to be both advertised and written.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetAudit;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.TimesheetAuditBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class TimesheetAuditExporter extends TimesheetAuditBaseExporter
{
  public TimesheetAuditExporter (Session session, SpacingCache sc)
  {
    super(session, sc);
  }
  
  /**
   * Fails with a ClassCastException if bo is not a TimesheetAudit; exportFields relies on the same
   * cast.
   */
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((TimesheetAudit)bo).getObjectId();
  }
  
  private static final String BONAME = "TimesheetAudit";
  
  protected String getBOName()
  {
    return BONAME;
  }
  
  /**
   * The if-chain fixes element order whatever the set's iteration order is, so
   * {"TimesheetStatus","AuditDate"} writes AuditDate before TimesheetStatus. Unrecognised names in
   * the set are skipped without error.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo,
                              Set<String> fields,  String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    TimesheetAudit timesheetaudit = (TimesheetAudit)bo;

    // Text fields such as ApproverUserName, ProjectId, ResourceId and ResourceName go straight to
    // writeElement with no isNull test.
    if(fields.contains("ApproverUserName"))
    {
      writeElement(ps, strPadding, "ApproverUserName", timesheetaudit.getApproverUserName(), m_sLineSeparator);
    }
    if(fields.contains("ApproverUserObjectId"))
    {
      // Object-id references, hour totals and dates are tested with isNull first, so a null value
      // becomes a nil element and the getter is not called at all.
      if (timesheetaudit.isNull("ApproverUserObjectId"))
        writeNilElement(ps, strPadding, "ApproverUserObjectId", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "ApproverUserObjectId", timesheetaudit.getApproverUserObjectId(), m_sLineSeparator);
    }
    if(fields.contains("AuditDate"))
    {
      // Date values pass through processXMLDate before writing; the nil branch skips that
      // conversion.
      if (timesheetaudit.isNull("AuditDate"))
        writeNilElement(ps, strPadding, "AuditDate", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "AuditDate", processXMLDate(timesheetaudit.getAuditDate()), m_sLineSeparator);
    }
    // Unlike the reference ids, this record's own ObjectId is written without an isNull check.
    if(fields.contains("ObjectId"))
    {
      writeElement(ps, strPadding, "ObjectId", timesheetaudit.getObjectId(), m_sLineSeparator);
    }
    // The eight hour fields share the same nil-or-value pattern and differ only in element name
    // and getter.
    if(fields.contains("OverheadHours"))
    {
      if (timesheetaudit.isNull("OverheadHours"))
        writeNilElement(ps, strPadding, "OverheadHours", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "OverheadHours", timesheetaudit.getOverheadHours(), m_sLineSeparator);
    }
    if(fields.contains("OverheadOvertimeHours"))
    {
      if (timesheetaudit.isNull("OverheadOvertimeHours"))
        writeNilElement(ps, strPadding, "OverheadOvertimeHours", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "OverheadOvertimeHours", timesheetaudit.getOverheadOvertimeHours(), m_sLineSeparator);
    }
    if(fields.contains("PendingOverheadHours"))
    {
      if (timesheetaudit.isNull("PendingOverheadHours"))
        writeNilElement(ps, strPadding, "PendingOverheadHours", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "PendingOverheadHours", timesheetaudit.getPendingOverheadHours(), m_sLineSeparator);
    }
    if(fields.contains("PendingOverheadOvertimeHours"))
    {
      if (timesheetaudit.isNull("PendingOverheadOvertimeHours"))
        writeNilElement(ps, strPadding, "PendingOverheadOvertimeHours", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "PendingOverheadOvertimeHours", timesheetaudit.getPendingOverheadOvertimeHours(), m_sLineSeparator);
    }
    if(fields.contains("PendingProjectHours"))
    {
      if (timesheetaudit.isNull("PendingProjectHours"))
        writeNilElement(ps, strPadding, "PendingProjectHours", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "PendingProjectHours", timesheetaudit.getPendingProjectHours(), m_sLineSeparator);
    }
    if(fields.contains("PendingProjectOvertimeHours"))
    {
      if (timesheetaudit.isNull("PendingProjectOvertimeHours"))
        writeNilElement(ps, strPadding, "PendingProjectOvertimeHours", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "PendingProjectOvertimeHours", timesheetaudit.getPendingProjectOvertimeHours(), m_sLineSeparator);
    }
    if(fields.contains("ProjectHours"))
    {
      if (timesheetaudit.isNull("ProjectHours"))
        writeNilElement(ps, strPadding, "ProjectHours", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "ProjectHours", timesheetaudit.getProjectHours(), m_sLineSeparator);
    }
    if(fields.contains("ProjectId"))
    {
      writeElement(ps, strPadding, "ProjectId", timesheetaudit.getProjectId(), m_sLineSeparator);
    }
    if(fields.contains("ProjectObjectId"))
    {
      if (timesheetaudit.isNull("ProjectObjectId"))
        writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "ProjectObjectId", timesheetaudit.getProjectObjectId(), m_sLineSeparator);
    }
    if(fields.contains("ProjectOvertimeHours"))
    {
      if (timesheetaudit.isNull("ProjectOvertimeHours"))
        writeNilElement(ps, strPadding, "ProjectOvertimeHours", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "ProjectOvertimeHours", timesheetaudit.getProjectOvertimeHours(), m_sLineSeparator);
    }
    if(fields.contains("ResourceId"))
    {
      writeElement(ps, strPadding, "ResourceId", timesheetaudit.getResourceId(), m_sLineSeparator);
    }
    if(fields.contains("ResourceName"))
    {
      writeElement(ps, strPadding, "ResourceName", timesheetaudit.getResourceName(), m_sLineSeparator);
    }
    if(fields.contains("ResourceObjectId"))
    {
      if (timesheetaudit.isNull("ResourceObjectId"))
        writeNilElement(ps, strPadding, "ResourceObjectId", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "ResourceObjectId", timesheetaudit.getResourceObjectId(), m_sLineSeparator);
    }
    // Enum fields are written through writeEnumElement with the description string from the enum
    // getter, and have no isNull branch.
    if(fields.contains("TimesheetActivityStatus"))
    {
      writeEnumElement(ps, strPadding, "TimesheetActivityStatus", timesheetaudit.getTimesheetActivityStatus().getDescription() , m_sLineSeparator);
    }
    if(fields.contains("TimesheetApprovingAs"))
    {
      writeEnumElement(ps, strPadding, "TimesheetApprovingAs", timesheetaudit.getTimesheetApprovingAs().getDescription() , m_sLineSeparator);
    }
    // The chain follows the alphabetical order of the field names, so the period end date is
    // written before the period start date; both are converted with processXMLDate like AuditDate.
    if(fields.contains("TimesheetPeriodEndDate"))
    {
      if (timesheetaudit.isNull("TimesheetPeriodEndDate"))
        writeNilElement(ps, strPadding, "TimesheetPeriodEndDate", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "TimesheetPeriodEndDate", processXMLDate(timesheetaudit.getTimesheetPeriodEndDate()), m_sLineSeparator);
    }
    if(fields.contains("TimesheetPeriodObjectId"))
    {
      if (timesheetaudit.isNull("TimesheetPeriodObjectId"))
        writeNilElement(ps, strPadding, "TimesheetPeriodObjectId", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "TimesheetPeriodObjectId", timesheetaudit.getTimesheetPeriodObjectId(), m_sLineSeparator);
    }
    if(fields.contains("TimesheetPeriodStartDate"))
    {
      if (timesheetaudit.isNull("TimesheetPeriodStartDate"))
        writeNilElement(ps, strPadding, "TimesheetPeriodStartDate", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "TimesheetPeriodStartDate", processXMLDate(timesheetaudit.getTimesheetPeriodStartDate()), m_sLineSeparator);
    }
    if(fields.contains("TimesheetStatus"))
    {
      writeEnumElement(ps, strPadding, "TimesheetStatus", timesheetaudit.getTimesheetStatus().getDescription() , m_sLineSeparator);
    }
  }

  /**
   * The names are listed in the same alphabetical order as the exportFields chain, which makes a
   * missing branch easy to spot when the two are compared.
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
    "TimesheetStatus",
  };
  
  /**
   * Returns a copy of all 23 names, so callers may modify the array without touching
   * EXPORT_FIELDS.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Rebuilt on each call. The HashSet drops the array order, but exportFields sets output order
   * itself and only tests membership of whatever set it receives.
   */
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for(int i=0; i<EXPORT_FIELDS.length; i++)
      hs.add(EXPORT_FIELDS[i]);
    return hs;
  }
  
  /**
   * Empty rather than null, so nothing is ignored for this type.
   */
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
