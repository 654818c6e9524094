/*
 * Writes a ProjectResourceQuantity business object as XML child elements, one for each requested
 * field, for the XML export. The static FIELD_NAMES list feeds both getFieldNames and
 * getSupportedFields. writeBody receives a set of field names and writes only those fields, always
 * in the fixed order of its checks. Fields that are tested with isNull produce a nil element when
 * their value is null. The other fields are handed straight to their writer.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Extends the same-named exporter from the objects package, supplying the tag name, the field list
 * and the per-field writing for ProjectResourceQuantity.
 */
public class ProjectResourceQuantityExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectResourceQuantityExporter
{
  
  private static final String TYPE_NAME = "ProjectResourceQuantity";
  
  /**
   * Names here must match the names tested in writeBody; a name added here but not handled there
   * would be reported as supported yet never written.
   */
  private static final String[] FIELD_NAMES =
  { "CommittedFlag", "CreateDate", "CreateUser", "FinancialPeriod1ObjectId",
    "FinancialPeriod1Quantity", "FinancialPeriod2ObjectId",
    "FinancialPeriod2Quantity", "IsBaseline", "LastUpdateDate",
    "LastUpdateUser", "MonthStartDate", "ProjectObjectId",
    "ProjectResourceObjectId", "Quantity", "ResourceObjectId", "RoleObjectId",
    "WBSObjectId", "WeekStartDate" };
  
  public ProjectResourceQuantityExporter(Session session, ExportContext context)
  {
    super(session, context);
  }
  
  /**
   * The cast means any BusinessObject of another type fails with a ClassCastException before an id
   * is read.
   */
  protected ObjectId extractObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((ProjectResourceQuantity) bo).getObjectId();
  }
  
  @Override
  protected String getTagName()
  {
    return TYPE_NAME;
  }
  
  @Override
  protected void writeBody(PrintStream xmlStream, BusinessObject bo,
    Set<String> fieldSet, String indent)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // As in extractObjectId, a business object of another type throws a ClassCastException here.
    ProjectResourceQuantity obj = (ProjectResourceQuantity) bo;
    // Output order follows these if-blocks, not the iteration order of fieldSet, and a field
    // missing from the set writes nothing. Each nullable field checks isNull first, so a null
    // value becomes a nil element instead of being passed to a getter or formatter.
    if (fieldSet.contains("CommittedFlag"))
      if (obj.isNull("CommittedFlag"))
        writeNilElement(xmlStream, indent, "CommittedFlag", newline);
      else
        writeBooleanElement(xmlStream, indent, "CommittedFlag", obj.getCommittedFlag(), newline);
    if (fieldSet.contains("CreateDate"))
      if (obj.isNull("CreateDate"))
        writeNilElement(xmlStream, indent, "CreateDate", newline);
      else
        writeStringElement(xmlStream, indent, "CreateDate", formatDate(obj.getCreateDate()), newline);
    // Unlike CreateDate, CreateUser has no isNull check, so whatever getCreateUser returns goes
    // straight to writeStringElement.
    if (fieldSet.contains("CreateUser"))
      writeStringElement(xmlStream, indent, "CreateUser", obj.getCreateUser(), newline);
    if (fieldSet.contains("FinancialPeriod1ObjectId"))
      if (obj.isNull("FinancialPeriod1ObjectId"))
        writeNilElement(xmlStream, indent, "FinancialPeriod1ObjectId", newline);
      else
        writeObjectIdElement(xmlStream, indent, "FinancialPeriod1ObjectId", obj.getFinancialPeriod1ObjectId(), newline);
    // Quantities go through writeUnitElement, while the paired period ids above use
    // writeObjectIdElement.
    if (fieldSet.contains("FinancialPeriod1Quantity"))
      if (obj.isNull("FinancialPeriod1Quantity"))
        writeNilElement(xmlStream, indent, "FinancialPeriod1Quantity", newline);
      else
        writeUnitElement(xmlStream, indent, "FinancialPeriod1Quantity", obj.getFinancialPeriod1Quantity(), newline);
    if (fieldSet.contains("FinancialPeriod2ObjectId"))
      if (obj.isNull("FinancialPeriod2ObjectId"))
        writeNilElement(xmlStream, indent, "FinancialPeriod2ObjectId", newline);
      else
        writeObjectIdElement(xmlStream, indent, "FinancialPeriod2ObjectId", obj.getFinancialPeriod2ObjectId(), newline);
    if (fieldSet.contains("FinancialPeriod2Quantity"))
      if (obj.isNull("FinancialPeriod2Quantity"))
        writeNilElement(xmlStream, indent, "FinancialPeriod2Quantity", newline);
      else
        writeUnitElement(xmlStream, indent, "FinancialPeriod2Quantity", obj.getFinancialPeriod2Quantity(), newline);
    // IsBaseline is written without an isNull check, so it never produces a nil element.
    if (fieldSet.contains("IsBaseline"))
      writeBooleanElement(xmlStream, indent, "IsBaseline", obj.getIsBaseline(), newline);
    if (fieldSet.contains("LastUpdateDate"))
      if (obj.isNull("LastUpdateDate"))
        writeNilElement(xmlStream, indent, "LastUpdateDate", newline);
      else
        writeStringElement(xmlStream, indent, "LastUpdateDate", formatDate(obj.getLastUpdateDate()),
          newline);
    if (fieldSet.contains("LastUpdateUser"))
      writeStringElement(xmlStream, indent, "LastUpdateUser", obj.getLastUpdateUser(), newline);
    // MonthStartDate, like WeekStartDate below, is passed to formatDate without an isNull check.
    if (fieldSet.contains("MonthStartDate"))
      writeStringElement(xmlStream, indent, "MonthStartDate", formatDate(obj.getMonthStartDate()), newline);
    if (fieldSet.contains("ProjectObjectId"))
      if (obj.isNull("ProjectObjectId"))
        writeNilElement(xmlStream, indent, "ProjectObjectId", newline);
      else
        writeObjectIdElement(xmlStream, indent, "ProjectObjectId", obj.getProjectObjectId(),
          newline);
    // ProjectResourceObjectId and Quantity below are written without isNull checks, unlike
    // ProjectObjectId above.
    if (fieldSet.contains("ProjectResourceObjectId"))
      writeObjectIdElement(xmlStream, indent, "ProjectResourceObjectId", obj.getProjectResourceObjectId(), newline);
    if (fieldSet.contains("Quantity"))
      writeUnitElement(xmlStream, indent, "Quantity", obj.getQuantity(), newline);
    if (fieldSet.contains("ResourceObjectId"))
      if (obj.isNull("ResourceObjectId"))
        writeNilElement(xmlStream, indent, "ResourceObjectId", newline);
      else
        writeObjectIdElement(xmlStream, indent, "ResourceObjectId", obj.getResourceObjectId(),
          newline);
    if (fieldSet.contains("RoleObjectId"))
      if (obj.isNull("RoleObjectId"))
        writeNilElement(xmlStream, indent, "RoleObjectId", newline);
      else
        writeObjectIdElement(xmlStream, indent, "RoleObjectId", obj.getRoleObjectId(), newline);
    if (fieldSet.contains("WBSObjectId"))
      if (obj.isNull("WBSObjectId"))
        writeNilElement(xmlStream, indent, "WBSObjectId", newline);
      else
        writeObjectIdElement(xmlStream, indent, "WBSObjectId", obj.getWBSObjectId(), newline);
    if (fieldSet.contains("WeekStartDate"))
      writeStringElement(xmlStream, indent, "WeekStartDate", formatDate(obj.getWeekStartDate()), newline);
  }
  
  /**
   * Returns a fresh copy so callers cannot change the shared constant; setting fields[0] = "x"
   * leaves FIELD_NAMES untouched.
   */
  public String[] getFieldNames()
  {
    String[] fields = new String[FIELD_NAMES.length];
    System.arraycopy(FIELD_NAMES, 0, fields, 0, FIELD_NAMES.length);
    return fields;
  }
  
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // Builds a new set on each call holding all 18 names, so callers may modify the result without
    // affecting later calls.
    Set<String> fieldNameSet = new HashSet();
    for (int i = 0; i < FIELD_NAMES.length; ++i)
    {
      fieldNameSet.add(FIELD_NAMES[i]);
    }
    return fieldNameSet;
  }
  
  @Override
  protected String[] getIgnoredFields()
  {
    // An empty array means no field of this type is excluded from export.
    return new String[0];
  }
}
