/*
 * Writes one timesheet-audit business object as XML child elements and reports which of its fields
 * this exporter understands. The framework hooks give the element name and the object id.
 * writeBusinessObject walks a fixed, alphabetical sequence of field blocks and writes only the
 * names present in the requested set. Each block except ObjectId writes a nil element when isNull
 * is true. Otherwise the value goes to the writer for its type: string, object id, double, int, or
 * a date formatted with formatDateTime.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetAudit;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete specialization for exporting {@link TimesheetAudit} business
 * objects.
 * <p>
 * This class corresponds to the {@link TimesheetAudit} business object.
 * 
 * 
 * @see com.pelsavia.integration.client.bo.object.TimesheetAudit
 */
public class TimesheetAuditExporter
  extends com.pelsavia.integration.client.xml.exporter.objects.TimesheetAuditExporter
{
  /**
   * Only forwards the session and spacing cache to the superclass; the exporter holds no other
   * instance state.
   */
  public TimesheetAuditExporter(Session session,
                                                  SpacingCache cache)
  {
    super(session, cache);
  }

  /**
   * Casting to TimesheetAudit means a different BusinessObject subtype raises a ClassCastException
   * here instead of returning an id.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((TimesheetAudit)bo).getObjectId();
  }

  /**
   * Constant name used for every object this exporter writes.
   */
  @Override
  protected String getElementName()
  {
    return "TimesheetAudit";
  }

  /**
   * Output order is fixed by the sequence of blocks below, not by fields: for fields
   * {"TimesheetStatus", "AuditDate", "ProjectHours"} the elements appear as AuditDate,
   * ProjectHours, TimesheetStatus. Names not in fields are skipped with no element, while a
   * requested null field still produces a nil element. fields must be non-null since contains is
   * called on it, and bo must be a TimesheetAudit.
   */
  @Override
  protected void writeBusinessObject(PrintStream ps,
                                     BusinessObject bo,
                                     Set<String> fields,
                                     String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    TimesheetAudit timesheetaudit = (TimesheetAudit)bo;
    
    if (fields.contains("ApproverUserName"))
    {
      // The isNull test runs before the getter, so a missing value becomes a nil element and the
      // string writer is never handed an absent value.
      if (timesheetaudit.isNull("ApproverUserName"))
      {
        writeNilElement(ps, strPadding, "ApproverUserName", lineSeparator);
      }
      else
      {
        writeStringElement(ps, strPadding, "ApproverUserName", timesheetaudit.getApproverUserName(), lineSeparator);
      }
    }
    if (fields.contains("ApproverUserObjectId"))
    {
      if (timesheetaudit.isNull("ApproverUserObjectId"))
      {
        writeNilElement(ps, strPadding, "ApproverUserObjectId", lineSeparator);
      }
      else
      {
        // The approver reference goes through writeObjectIdElement, whereas the approver's name
        // just above goes through the string writer.
        writeObjectIdElement(ps, strPadding, "ApproverUserObjectId", timesheetaudit.getApproverUserObjectId(), lineSeparator);
      }
    }
    if (fields.contains("AuditDate"))
    {
      if (timesheetaudit.isNull("AuditDate"))
      {
        writeNilElement(ps, strPadding, "AuditDate", lineSeparator);
      }
      else
      {
        // AuditDate is turned into text by formatDateTime and written as a string element. The
        // timesheet period start and end dates below do the same.
        writeStringElement(ps, strPadding, "AuditDate", formatDateTime(timesheetaudit.getAuditDate()), lineSeparator);
      }
    }
    // ObjectId is the only field here without a nil branch; it is written directly from the same
    // getter that getObjectId uses.
    if (fields.contains("ObjectId"))
    {
        writeObjectIdElement(ps, strPadding, "ObjectId", timesheetaudit.getObjectId(), lineSeparator);
    }
    if (fields.contains("OverheadHours"))
    {
      if (timesheetaudit.isNull("OverheadHours"))
      {
        writeNilElement(ps, strPadding, "OverheadHours", lineSeparator);
      }
      else
      {
        // Hour values go to writeDoubleElement. Each hour field, including the overtime and
        // pending variants that follow, keeps its own isNull check, so one null hour field becomes
        // nil without affecting the others.
        writeDoubleElement(ps, strPadding, "OverheadHours", timesheetaudit.getOverheadHours(), lineSeparator);
      }
    }
    if (fields.contains("OverheadOvertimeHours"))
    {
      if (timesheetaudit.isNull("OverheadOvertimeHours"))
      {
        writeNilElement(ps, strPadding, "OverheadOvertimeHours", lineSeparator);
      }
      else
      {
        writeDoubleElement(ps, strPadding, "OverheadOvertimeHours", timesheetaudit.getOverheadOvertimeHours(), lineSeparator);
      }
    }
    if (fields.contains("PendingOverheadHours"))
    {
      if (timesheetaudit.isNull("PendingOverheadHours"))
      {
        writeNilElement(ps, strPadding, "PendingOverheadHours", lineSeparator);
      }
      else
      {
        // The pending hour fields are separate fields with their own names and getters. A
        // requested pending field is written even when the matching non-pending field is not
        // requested.
        writeDoubleElement(ps, strPadding, "PendingOverheadHours", timesheetaudit.getPendingOverheadHours(), lineSeparator);
      }
    }
    if (fields.contains("PendingOverheadOvertimeHours"))
    {
      if (timesheetaudit.isNull("PendingOverheadOvertimeHours"))
      {
        writeNilElement(ps, strPadding, "PendingOverheadOvertimeHours", lineSeparator);
      }
      else
      {
        writeDoubleElement(ps, strPadding, "PendingOverheadOvertimeHours", timesheetaudit.getPendingOverheadOvertimeHours(), lineSeparator);
      }
    }
    if (fields.contains("PendingProjectHours"))
    {
      if (timesheetaudit.isNull("PendingProjectHours"))
      {
        writeNilElement(ps, strPadding, "PendingProjectHours", lineSeparator);
      }
      else
      {
        writeDoubleElement(ps, strPadding, "PendingProjectHours", timesheetaudit.getPendingProjectHours(), lineSeparator);
      }
    }
    if (fields.contains("PendingProjectOvertimeHours"))
    {
      if (timesheetaudit.isNull("PendingProjectOvertimeHours"))
      {
        writeNilElement(ps, strPadding, "PendingProjectOvertimeHours", lineSeparator);
      }
      else
      {
        writeDoubleElement(ps, strPadding, "PendingProjectOvertimeHours", timesheetaudit.getPendingProjectOvertimeHours(), lineSeparator);
      }
    }
    if (fields.contains("ProjectHours"))
    {
      if (timesheetaudit.isNull("ProjectHours"))
      {
        writeNilElement(ps, strPadding, "ProjectHours", lineSeparator);
      }
      else
      {
        writeDoubleElement(ps, strPadding, "ProjectHours", timesheetaudit.getProjectHours(), lineSeparator);
      }
    }
    if (fields.contains("ProjectId"))
    {
      if (timesheetaudit.isNull("ProjectId"))
      {
        writeNilElement(ps, strPadding, "ProjectId", lineSeparator);
      }
      else
      {
        // ProjectId is written as text, while ProjectObjectId in the next block is written as an
        // object id. The two are requested independently.
        writeStringElement(ps, strPadding, "ProjectId", timesheetaudit.getProjectId(), lineSeparator);
      }
    }
    if (fields.contains("ProjectObjectId"))
    {
      if (timesheetaudit.isNull("ProjectObjectId"))
      {
        writeNilElement(ps, strPadding, "ProjectObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(ps, strPadding, "ProjectObjectId", timesheetaudit.getProjectObjectId(), lineSeparator);
      }
    }
    if (fields.contains("ProjectOvertimeHours"))
    {
      if (timesheetaudit.isNull("ProjectOvertimeHours"))
      {
        writeNilElement(ps, strPadding, "ProjectOvertimeHours", lineSeparator);
      }
      else
      {
        writeDoubleElement(ps, strPadding, "ProjectOvertimeHours", timesheetaudit.getProjectOvertimeHours(), lineSeparator);
      }
    }
    if (fields.contains("ResourceId"))
    {
      if (timesheetaudit.isNull("ResourceId"))
      {
        writeNilElement(ps, strPadding, "ResourceId", lineSeparator);
      }
      else
      {
        writeStringElement(ps, strPadding, "ResourceId", timesheetaudit.getResourceId(), lineSeparator);
      }
    }
    if (fields.contains("ResourceName"))
    {
      if (timesheetaudit.isNull("ResourceName"))
      {
        writeNilElement(ps, strPadding, "ResourceName", lineSeparator);
      }
      else
      {
        writeStringElement(ps, strPadding, "ResourceName", timesheetaudit.getResourceName(), lineSeparator);
      }
    }
    if (fields.contains("ResourceObjectId"))
    {
      if (timesheetaudit.isNull("ResourceObjectId"))
      {
        writeNilElement(ps, strPadding, "ResourceObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(ps, strPadding, "ResourceObjectId", timesheetaudit.getResourceObjectId(), lineSeparator);
      }
    }
    if (fields.contains("TimesheetActivityStatus"))
    {
      if (timesheetaudit.isNull("TimesheetActivityStatus"))
      {
        writeNilElement(ps, strPadding, "TimesheetActivityStatus", lineSeparator);
      }
      else
      {
        // Because of the nil check, intValue() is only called when the field holds a value. The
        // element then carries the plain integer; TimesheetApprovingAs and TimesheetStatus work
        // the same way.
        writeIntElement(ps, strPadding, "TimesheetActivityStatus", timesheetaudit.getTimesheetActivityStatus().intValue(), lineSeparator);
      }
    }
    if (fields.contains("TimesheetApprovingAs"))
    {
      if (timesheetaudit.isNull("TimesheetApprovingAs"))
      {
        writeNilElement(ps, strPadding, "TimesheetApprovingAs", lineSeparator);
      }
      else
      {
        writeIntElement(ps, strPadding, "TimesheetApprovingAs", timesheetaudit.getTimesheetApprovingAs().intValue(), lineSeparator);
      }
    }
    if (fields.contains("TimesheetPeriodEndDate"))
    {
      if (timesheetaudit.isNull("TimesheetPeriodEndDate"))
      {
        writeNilElement(ps, strPadding, "TimesheetPeriodEndDate", lineSeparator);
      }
      else
      {
        writeStringElement(ps, strPadding, "TimesheetPeriodEndDate", formatDateTime(timesheetaudit.getTimesheetPeriodEndDate()), lineSeparator);
      }
    }
    if (fields.contains("TimesheetPeriodObjectId"))
    {
      if (timesheetaudit.isNull("TimesheetPeriodObjectId"))
      {
        writeNilElement(ps, strPadding, "TimesheetPeriodObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(ps, strPadding, "TimesheetPeriodObjectId", timesheetaudit.getTimesheetPeriodObjectId(), lineSeparator);
      }
    }
    if (fields.contains("TimesheetPeriodStartDate"))
    {
      if (timesheetaudit.isNull("TimesheetPeriodStartDate"))
      {
        writeNilElement(ps, strPadding, "TimesheetPeriodStartDate", lineSeparator);
      }
      else
      {
        writeStringElement(ps, strPadding, "TimesheetPeriodStartDate", formatDateTime(timesheetaudit.getTimesheetPeriodStartDate()), lineSeparator);
      }
    }
    if (fields.contains("TimesheetStatus"))
    {
      if (timesheetaudit.isNull("TimesheetStatus"))
      {
        writeNilElement(ps, strPadding, "TimesheetStatus", lineSeparator);
      }
      else
      {
        writeIntElement(ps, strPadding, "TimesheetStatus", timesheetaudit.getTimesheetStatus().intValue(), lineSeparator);
      }
    }
  }
  /**
   * Names returned by getSupportedFields, in the same alphabetical order as the blocks in
   * writeBusinessObject. The array is static and shared across instances.
   */
  private static final String[] FIELD_NAMES = new String[] {"ApproverUserName", "ApproverUserObjectId", "AuditDate", "ObjectId", "OverheadHours", "OverheadOvertimeHours", "PendingOverheadHours", "PendingOverheadOvertimeHours", "PendingProjectHours", "PendingProjectOvertimeHours", "ProjectHours", "ProjectId", "ProjectObjectId", "ProjectOvertimeHours", "ResourceId", "ResourceName", "ResourceObjectId", "TimesheetActivityStatus", "TimesheetApprovingAs", "TimesheetPeriodEndDate", "TimesheetPeriodObjectId", "TimesheetPeriodStartDate", "TimesheetStatus"};

  /**
   * Copies FIELD_NAMES into a new HashSet each time, so the caller owns the result and may change
   * it freely. Iteration order of the set is not the array order.
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for (int i = 0; i < FIELD_NAMES.length; i++)
      hs.add(FIELD_NAMES[i]);
    return hs;
  }

  /**
   * A new empty array on every call, so there are no ignored field names for this type.
   */
  @Override
  protected String[] getIgnoredFields()
  {
        return new String[]{
          };
  }
}
