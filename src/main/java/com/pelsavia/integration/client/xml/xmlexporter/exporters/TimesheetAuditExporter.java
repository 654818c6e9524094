/*
 * Writes one timesheet audit record as XML child elements to a PrintStream, emitting only the
 * fields named in a caller-supplied set. The class overrides hooks of its superclass: the tag
 * name, the object id, the body writer, and the list of supported and ignored fields. The static
 * field-name array and writeBody cover the same 23 names in the same alphabetical order. That
 * shared list is what getSupportedFields and getFieldNames hand back, so a caller can request any
 * subset of it. Nullable values become nil elements rather than formatted text.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetAudit;
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class TimesheetAuditExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.TimesheetAuditExporter
{
  private static final String objectTypeName = "TimesheetAudit";
  /**
   * Holds 23 names in the same order writeBody emits them. If a field is added here, writeBody
   * needs a matching branch, or requesting that field produces no element.
   */
  private static final String[] fieldNames = new String[] { "ApproverUserName", "ApproverUserObjectId", "AuditDate", "ObjectId", "OverheadHours", "OverheadOvertimeHours", "PendingOverheadHours", "PendingOverheadOvertimeHours", "PendingProjectHours", "PendingProjectOvertimeHours", "ProjectHours", "ProjectId", "ProjectObjectId", "ProjectOvertimeHours", "ResourceId", "ResourceName", "ResourceObjectId", "TimesheetActivityStatus", "TimesheetApprovingAs", "TimesheetPeriodEndDate", "TimesheetPeriodObjectId", "TimesheetPeriodStartDate", "TimesheetStatus" };

  public TimesheetAuditExporter(Session session, ExportContext context)
  {
    super(session, context);
  }

  /**
   * The cast throws ClassCastException if handed any BusinessObject that is not a TimesheetAudit.
   */
  protected ObjectId getObjectId(BusinessObject businessObject) throws BusinessObjectException
  {
    return ((TimesheetAudit)businessObject).getObjectId();
  }

  @Override
  protected String getTagName()
  {
    return "TimesheetAudit";
  }

  /**
   * Output order is fixed by the sequence of checks below, not by the iteration order of
   * elementsToWrite. Names in the set that match no branch are silently skipped, and an empty set
   * writes nothing. Most fields are tested with isNull before their getter is called, so a null
   * value yields writeNilElement instead of a typed write.
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject businessObject, Set<String> elementsToWrite, String ilevel)
    throws ServerException, NetworkException, BusinessObjectException
  {
    TimesheetAudit obj = (TimesheetAudit)businessObject;
    // String fields have no isNull check here; the getter's result goes straight to
    // writeElementOrNil.
    if (elementsToWrite.contains("ApproverUserName"))
      writeElementOrNil(out, ilevel, "ApproverUserName", obj.getApproverUserName(), this.newline);
    if (elementsToWrite.contains("ApproverUserObjectId"))
      if (obj.isNull("ApproverUserObjectId"))
        writeNilElement(out, ilevel, "ApproverUserObjectId", this.newline);
      else
        writeObjectIdElement(out, ilevel, "ApproverUserObjectId", obj.getApproverUserObjectId(), this.newline);
    // formatDate is reached only after isNull has ruled out a null date. So for a missing
    // AuditDate, writeNilElement runs and formatDate is never called.
    if (elementsToWrite.contains("AuditDate"))
      if (obj.isNull("AuditDate"))
        writeNilElement(out, ilevel, "AuditDate", this.newline);
      else
        writeElementOrNil(out, ilevel, "AuditDate", formatDate(obj.getAuditDate()), this.newline);
    // ObjectId has no nil branch and is always written through writeObjectIdElement when
    // requested.
    if (elementsToWrite.contains("ObjectId"))
      writeObjectIdElement(out, ilevel, "ObjectId", obj.getObjectId(), this.newline);
    // Hour values go through writeDoubleElement. For example, an unset OverheadHours gives a nil
    // element, while a set value such as 7.5 is written as a double element.
    if (elementsToWrite.contains("OverheadHours"))
      if (obj.isNull("OverheadHours"))
        writeNilElement(out, ilevel, "OverheadHours", this.newline);
      else
        writeDoubleElement(out, ilevel, "OverheadHours", obj.getOverheadHours(), this.newline);
    if (elementsToWrite.contains("OverheadOvertimeHours"))
      if (obj.isNull("OverheadOvertimeHours"))
        writeNilElement(out, ilevel, "OverheadOvertimeHours", this.newline);
      else
        writeDoubleElement(out, ilevel, "OverheadOvertimeHours", obj.getOverheadOvertimeHours(), this.newline);
    if (elementsToWrite.contains("PendingOverheadHours"))
      if (obj.isNull("PendingOverheadHours"))
        writeNilElement(out, ilevel, "PendingOverheadHours", this.newline);
      else
        writeDoubleElement(out, ilevel, "PendingOverheadHours", obj.getPendingOverheadHours(), this.newline);
    if (elementsToWrite.contains("PendingOverheadOvertimeHours"))
      if (obj.isNull("PendingOverheadOvertimeHours"))
        writeNilElement(out, ilevel, "PendingOverheadOvertimeHours", this.newline);
      else
        writeDoubleElement(out, ilevel, "PendingOverheadOvertimeHours", obj.getPendingOverheadOvertimeHours(), this.newline);
    if (elementsToWrite.contains("PendingProjectHours"))
      if (obj.isNull("PendingProjectHours"))
        writeNilElement(out, ilevel, "PendingProjectHours", this.newline);
      else
        writeDoubleElement(out, ilevel, "PendingProjectHours", obj.getPendingProjectHours(), this.newline);
    if (elementsToWrite.contains("PendingProjectOvertimeHours"))
      if (obj.isNull("PendingProjectOvertimeHours"))
        writeNilElement(out, ilevel, "PendingProjectOvertimeHours", this.newline);
      else
        writeDoubleElement(out, ilevel, "PendingProjectOvertimeHours", obj.getPendingProjectOvertimeHours(), this.newline);
    if (elementsToWrite.contains("ProjectHours"))
      if (obj.isNull("ProjectHours"))
        writeNilElement(out, ilevel, "ProjectHours", this.newline);
      else
        writeDoubleElement(out, ilevel, "ProjectHours", obj.getProjectHours(), this.newline);
    if (elementsToWrite.contains("ProjectId"))
      writeElementOrNil(out, ilevel, "ProjectId", obj.getProjectId(), this.newline);
    if (elementsToWrite.contains("ProjectObjectId"))
      if (obj.isNull("ProjectObjectId"))
        writeNilElement(out, ilevel, "ProjectObjectId", this.newline);
      else
        writeObjectIdElement(out, ilevel, "ProjectObjectId", obj.getProjectObjectId(), this.newline);
    if (elementsToWrite.contains("ProjectOvertimeHours"))
      if (obj.isNull("ProjectOvertimeHours"))
        writeNilElement(out, ilevel, "ProjectOvertimeHours", this.newline);
      else
        writeDoubleElement(out, ilevel, "ProjectOvertimeHours", obj.getProjectOvertimeHours(), this.newline);
    if (elementsToWrite.contains("ResourceId"))
      writeElementOrNil(out, ilevel, "ResourceId", obj.getResourceId(), this.newline);
    if (elementsToWrite.contains("ResourceName"))
      writeElementOrNil(out, ilevel, "ResourceName", obj.getResourceName(), this.newline);
    if (elementsToWrite.contains("ResourceObjectId"))
      if (obj.isNull("ResourceObjectId"))
        writeNilElement(out, ilevel, "ResourceObjectId", this.newline);
      else
        writeObjectIdElement(out, ilevel, "ResourceObjectId", obj.getResourceObjectId(), this.newline);
    // Status-style fields are written as the getter's getDescription() text with no isNull check.
    // The getter's return value is therefore dereferenced whenever this field is requested.
    if (elementsToWrite.contains("TimesheetActivityStatus"))
      writeStringElement(out, ilevel, "TimesheetActivityStatus", obj.getTimesheetActivityStatus().getDescription(), this.newline);
    if (elementsToWrite.contains("TimesheetApprovingAs"))
      writeStringElement(out, ilevel, "TimesheetApprovingAs", obj.getTimesheetApprovingAs().getDescription(), this.newline);
    if (elementsToWrite.contains("TimesheetPeriodEndDate"))
      if (obj.isNull("TimesheetPeriodEndDate"))
        writeNilElement(out, ilevel, "TimesheetPeriodEndDate", this.newline);
      else
        writeElementOrNil(out, ilevel, "TimesheetPeriodEndDate", formatDate(obj.getTimesheetPeriodEndDate()), this.newline);
    if (elementsToWrite.contains("TimesheetPeriodObjectId"))
      if (obj.isNull("TimesheetPeriodObjectId"))
        writeNilElement(out, ilevel, "TimesheetPeriodObjectId", this.newline);
      else
        writeObjectIdElement(out, ilevel, "TimesheetPeriodObjectId", obj.getTimesheetPeriodObjectId(), this.newline);
    if (elementsToWrite.contains("TimesheetPeriodStartDate"))
      if (obj.isNull("TimesheetPeriodStartDate"))
        writeNilElement(out, ilevel, "TimesheetPeriodStartDate", this.newline);
      else
        writeElementOrNil(out, ilevel, "TimesheetPeriodStartDate", formatDate(obj.getTimesheetPeriodStartDate()), this.newline);
    if (elementsToWrite.contains("TimesheetStatus"))
      writeStringElement(out, ilevel, "TimesheetStatus", obj.getTimesheetStatus().getDescription(), this.newline);
  }

  /**
   * Returns a fresh copy so callers can reorder or overwrite the result without altering the
   * shared static array.
   */
  public String[] getFieldNames()
  {
    String[] names = new String[fieldNames.length];
    System.arraycopy(fieldNames, 0, names, 0, names.length);
    return names;
  }

  /**
   * Builds a new HashSet on every call from the 23 names. Callers get a mutable set that does not
   * keep the array's order and is independent of other calls.
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    Set<String> nameSet = new HashSet<>();
    for (int i = 0; i < fieldNames.length; i++) {
      nameSet.add(fieldNames[i]);
    }
    return nameSet;
  }

  /**
   * An empty array means no field of this type is excluded from export.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
