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
 * Writes ProjectResourceQuantity business objects as XML, one element per requested field, under
 * the type name "ProjectResourceQuantity".
 */
public class ProjectResourceQuantityExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectResourceQuantityExporter
{
  
  private static final String TYPE_NAME = "ProjectResourceQuantity";
  
  /**
   * Exportable field names; the two financial period pairs each hold an object id and a quantity
   * that are checked for null separately.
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
  
  @Override
  protected ObjectId extractObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((ProjectResourceQuantity) bo).getObjectId();
  }
  
  @Override
  protected String getTypeName()
  {
    return TYPE_NAME;
  }
  
  @Override
  protected void writeFields(PrintStream xmlStream, BusinessObject bo,
    Set<String> fieldSet, String indent)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Output order follows the branches below, which match FIELD_NAMES; names in fieldSet that
    // have no branch are ignored.
    ProjectResourceQuantity obj = (ProjectResourceQuantity) bo;
    // Fields with an isNull check produce an explicit null element when empty instead of a value.
    if (fieldSet.contains("CommittedFlag"))
      if (obj.isNull("CommittedFlag"))
        writeNullElement(xmlStream, indent, "CommittedFlag", newline);
      else
        writeElement(xmlStream, indent, "CommittedFlag", obj.getCommittedFlag(), newline);
    if (fieldSet.contains("CreateDate"))
      if (obj.isNull("CreateDate"))
        writeNullElement(xmlStream, indent, "CreateDate", newline);
      else
        writeElement(xmlStream, indent, "CreateDate", formatDate(obj.getCreateDate()), newline);
    if (fieldSet.contains("CreateUser"))
      writeElement(xmlStream, indent, "CreateUser", obj.getCreateUser(), newline);
    // Period 1 and period 2 are handled independently, so either pair can be null while the other
    // is written.
    if (fieldSet.contains("FinancialPeriod1ObjectId"))
      if (obj.isNull("FinancialPeriod1ObjectId"))
        writeNullElement(xmlStream, indent, "FinancialPeriod1ObjectId", newline);
      else
        writeElement(xmlStream, indent, "FinancialPeriod1ObjectId", obj.getFinancialPeriod1ObjectId(), newline);
    if (fieldSet.contains("FinancialPeriod1Quantity"))
      if (obj.isNull("FinancialPeriod1Quantity"))
        writeNullElement(xmlStream, indent, "FinancialPeriod1Quantity", newline);
      else
        writeElement(xmlStream, indent, "FinancialPeriod1Quantity", obj.getFinancialPeriod1Quantity(), newline);
    if (fieldSet.contains("FinancialPeriod2ObjectId"))
      if (obj.isNull("FinancialPeriod2ObjectId"))
        writeNullElement(xmlStream, indent, "FinancialPeriod2ObjectId", newline);
      else
        writeElement(xmlStream, indent, "FinancialPeriod2ObjectId", obj.getFinancialPeriod2ObjectId(), newline);
    if (fieldSet.contains("FinancialPeriod2Quantity"))
      if (obj.isNull("FinancialPeriod2Quantity"))
        writeNullElement(xmlStream, indent, "FinancialPeriod2Quantity", newline);
      else
        writeElement(xmlStream, indent, "FinancialPeriod2Quantity", obj.getFinancialPeriod2Quantity(), newline);
    if (fieldSet.contains("IsBaseline"))
      writeElement(xmlStream, indent, "IsBaseline", obj.getIsBaseline(), newline);
    if (fieldSet.contains("LastUpdateDate"))
      if (obj.isNull("LastUpdateDate"))
        writeNullElement(xmlStream, indent, "LastUpdateDate", newline);
      else
        writeElement(xmlStream, indent, "LastUpdateDate", formatDate(obj.getLastUpdateDate()),
          newline);
    if (fieldSet.contains("LastUpdateUser"))
      writeElement(xmlStream, indent, "LastUpdateUser", obj.getLastUpdateUser(), newline);
    // MonthStartDate and WeekStartDate are formatted without an isNull check, unlike CreateDate
    // and LastUpdateDate, so formatDate receives them as returned.
    if (fieldSet.contains("MonthStartDate"))
      writeElement(xmlStream, indent, "MonthStartDate", formatDate(obj.getMonthStartDate()), newline);
    if (fieldSet.contains("ProjectObjectId"))
      if (obj.isNull("ProjectObjectId"))
        writeNullElement(xmlStream, indent, "ProjectObjectId", newline);
      else
        writeElement(xmlStream, indent, "ProjectObjectId", obj.getProjectObjectId(),
          newline);
    // ProjectResourceObjectId and Quantity are written without a null check, while the resource,
    // role and WBS ids above and below are checked.
    if (fieldSet.contains("ProjectResourceObjectId"))
      writeElement(xmlStream, indent, "ProjectResourceObjectId", obj.getProjectResourceObjectId(), newline);
    if (fieldSet.contains("Quantity"))
      writeElement(xmlStream, indent, "Quantity", obj.getQuantity(), newline);
    if (fieldSet.contains("ResourceObjectId"))
      if (obj.isNull("ResourceObjectId"))
        writeNullElement(xmlStream, indent, "ResourceObjectId", newline);
      else
        writeElement(xmlStream, indent, "ResourceObjectId", obj.getResourceObjectId(),
          newline);
    if (fieldSet.contains("RoleObjectId"))
      if (obj.isNull("RoleObjectId"))
        writeNullElement(xmlStream, indent, "RoleObjectId", newline);
      else
        writeElement(xmlStream, indent, "RoleObjectId", obj.getRoleObjectId(), newline);
    if (fieldSet.contains("WBSObjectId"))
      if (obj.isNull("WBSObjectId"))
        writeNullElement(xmlStream, indent, "WBSObjectId", newline);
      else
        writeElement(xmlStream, indent, "WBSObjectId", obj.getWBSObjectId(), newline);
    if (fieldSet.contains("WeekStartDate"))
      writeElement(xmlStream, indent, "WeekStartDate", formatDate(obj.getWeekStartDate()), newline);
  }
  
  @Override
  public String[] getFieldNames()
  {
    // Returns a copy so the shared static array stays unchanged.
    String[] fields = new String[FIELD_NAMES.length];
    System.arraycopy(FIELD_NAMES, 0, fields, 0, FIELD_NAMES.length);
    return fields;
  }
  
  @Override
  public Set<String> getFieldNameSet()
    throws BusinessObjectException
  {
    // Fresh set on each call, owned by the caller.
    Set<String> fieldNameSet = new HashSet();
    for (int i = 0; i < FIELD_NAMES.length; ++i)
    {
      fieldNameSet.add(FIELD_NAMES[i]);
    }
    return fieldNameSet;
  }
  
  @Override
  protected String[] getExtraFieldNames()
  {
    // No extra or UDF fields for this type.
    return new String[0];
  }
}
