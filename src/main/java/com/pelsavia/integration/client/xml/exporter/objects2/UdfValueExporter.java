/*
 * Writes UDFValue business objects as XML by overriding the hooks of the objects-package
 * UDFValueExporter it extends. The superclass takes the session and spacing cache and provides the
 * line separator and the typed element writers called here. A UDFValue carries separate typed
 * slots (text, integer, double, cost, dates, code), and writeBusinessObject writes each requested
 * slot on its own, in the alphabetical order of fieldNames. getSupportedFields returns those 24
 * names, and getIgnoredFields excludes none.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UdfValueExporter
  extends com.pelsavia.integration.client.xml.exporter.objects.UDFValueExporter
{
  public UdfValueExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * The unchecked cast throws ClassCastException for any object that is not a UDFValue.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((UDFValue)bo).getObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "UDFValue";
  }

  /**
   * Each slot is handled independently of the others. For example, fields {Text, Integer, Double}
   * on a value holding only text writes nil Double, then nil Integer, then the Text string, in
   * that order. Names the tests below do not cover are skipped, and getter or writer exceptions
   * reach the caller unhandled.
   */
  @Override
  protected void writeBusinessObject(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    UDFValue udfvalue = (UDFValue)bo;
    // Nullable slots ask isNull first, so an empty slot becomes a nil element instead of reaching
    // its typed writer.
    if(fields.contains("CodeValue"))
    {
      if(udfvalue.isNull("CodeValue"))
        writeNilElement(ps, strPadding, "CodeValue", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CodeValue", udfvalue.getCodeValue(), lineSeparator);
    }
    // ConditionalIndicator is written as an int, while Indicator further down goes through
    // intValue() and has no isNull test.
    if(fields.contains("ConditionalIndicator"))
    {
      if(udfvalue.isNull("ConditionalIndicator"))
        writeNilElement(ps, strPadding, "ConditionalIndicator", lineSeparator);
      else
        writeIntElement(ps, strPadding, "ConditionalIndicator", udfvalue.getConditionalIndicator(), lineSeparator);
    }
    // Cost uses writeCostElement, and Double below uses writeDoubleElement, so the two numeric
    // slots go through different writers.
    if(fields.contains("Cost"))
    {
      if(udfvalue.isNull("Cost"))
        writeNilElement(ps, strPadding, "Cost", lineSeparator);
      else
        writeCostElement(ps, strPadding, "Cost", udfvalue.getCost(), lineSeparator);
    }
    if(fields.contains("CreateDate"))
    {
      if(udfvalue.isNull("CreateDate"))
        writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateDate", formatDateTime(udfvalue.getCreateDate()), lineSeparator);
    }
    if(fields.contains("CreateUser"))
    {
      if(udfvalue.isNull("CreateUser"))
        writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateUser", udfvalue.getCreateUser(), lineSeparator);
    }
    if(fields.contains("Description"))
    {
      if(udfvalue.isNull("Description"))
        writeNilElement(ps, strPadding, "Description", lineSeparator);
      else
        writeStringElement(ps, strPadding, "Description", udfvalue.getDescription(), lineSeparator);
    }
    if(fields.contains("Double"))
    {
      if(udfvalue.isNull("Double"))
        writeNilElement(ps, strPadding, "Double", lineSeparator);
      else
        writeDoubleElement(ps, strPadding, "Double", udfvalue.getDouble(), lineSeparator);
    }
    // FinishDate and StartDate, like the audit dates, are formatted with formatDateTime and
    // written as strings.
    if(fields.contains("FinishDate"))
    {
      if(udfvalue.isNull("FinishDate"))
        writeNilElement(ps, strPadding, "FinishDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "FinishDate", formatDateTime(udfvalue.getFinishDate()), lineSeparator);
    }
    // ForeignObjectId and Indicator have no isNull test and are written whenever they are
    // requested.
    if(fields.contains("ForeignObjectId"))
      writeObjectIdElement(ps, strPadding, "ForeignObjectId", udfvalue.getForeignObjectId(), lineSeparator);
    if(fields.contains("Indicator"))
      writeIntElement(ps, strPadding, "Indicator", udfvalue.getIndicator().intValue(), lineSeparator);
    if(fields.contains("Integer"))
    {
      if(udfvalue.isNull("Integer"))
        writeNilElement(ps, strPadding, "Integer", lineSeparator);
      else
        writeIntElement(ps, strPadding, "Integer", udfvalue.getInteger(), lineSeparator);
    }
    // The three flags go through writeBooleanElement, each after its own isNull test.
    if(fields.contains("IsBaseline"))
    {
      if(udfvalue.isNull("IsBaseline"))
        writeNilElement(ps, strPadding, "IsBaseline", lineSeparator);
      else
        writeBooleanElement(ps, strPadding, "IsBaseline", udfvalue.getIsBaseline(), lineSeparator);
    }
    if(fields.contains("IsUDFTypeCalculated"))
    {
      if(udfvalue.isNull("IsUDFTypeCalculated"))
        writeNilElement(ps, strPadding, "IsUDFTypeCalculated", lineSeparator);
      else
        writeBooleanElement(ps, strPadding, "IsUDFTypeCalculated", udfvalue.getIsUDFTypeCalculated(), lineSeparator);
    }
    if(fields.contains("IsUDFTypeConditional"))
    {
      if(udfvalue.isNull("IsUDFTypeConditional"))
        writeNilElement(ps, strPadding, "IsUDFTypeConditional", lineSeparator);
      else
        writeBooleanElement(ps, strPadding, "IsUDFTypeConditional", udfvalue.getIsUDFTypeConditional(), lineSeparator);
    }
    if(fields.contains("LastUpdateDate"))
    {
      if(udfvalue.isNull("LastUpdateDate"))
        writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(udfvalue.getLastUpdateDate()), lineSeparator);
    }
    if(fields.contains("LastUpdateUser"))
    {
      if(udfvalue.isNull("LastUpdateUser"))
        writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateUser", udfvalue.getLastUpdateUser(), lineSeparator);
    }
    if(fields.contains("ProjectObjectId"))
    {
      if(udfvalue.isNull("ProjectObjectId"))
        writeNilElement(ps, strPadding, "ProjectObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "ProjectObjectId", udfvalue.getProjectObjectId(), lineSeparator);
    }
    if(fields.contains("StartDate"))
    {
      if(udfvalue.isNull("StartDate"))
        writeNilElement(ps, strPadding, "StartDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "StartDate", formatDateTime(udfvalue.getStartDate()), lineSeparator);
    }
    if(fields.contains("Text"))
    {
      if(udfvalue.isNull("Text"))
        writeNilElement(ps, strPadding, "Text", lineSeparator);
      else
        writeStringElement(ps, strPadding, "Text", udfvalue.getText(), lineSeparator);
    }
    if(fields.contains("UDFCodeObjectId"))
    {
      if(udfvalue.isNull("UDFCodeObjectId"))
        writeNilElement(ps, strPadding, "UDFCodeObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "UDFCodeObjectId", udfvalue.getUDFCodeObjectId(), lineSeparator);
    }
    // UDFTypeDataType, UDFTypeObjectId and UDFTypeSubjectArea are written without an isNull test;
    // the data type and subject area are converted with intValue() before writeIntElement.
    if(fields.contains("UDFTypeDataType"))
      writeIntElement(ps, strPadding, "UDFTypeDataType", udfvalue.getUDFTypeDataType().intValue(), lineSeparator);
    if(fields.contains("UDFTypeObjectId"))
      writeObjectIdElement(ps, strPadding, "UDFTypeObjectId", udfvalue.getUDFTypeObjectId(), lineSeparator);
    if(fields.contains("UDFTypeSubjectArea"))
      writeIntElement(ps, strPadding, "UDFTypeSubjectArea", udfvalue.getUDFTypeSubjectArea().intValue(), lineSeparator);
    if(fields.contains("UDFTypeTitle"))
    {
      if(udfvalue.isNull("UDFTypeTitle"))
        writeNilElement(ps, strPadding, "UDFTypeTitle", lineSeparator);
      else
        writeStringElement(ps, strPadding, "UDFTypeTitle", udfvalue.getUDFTypeTitle(), lineSeparator);
    }
  }

  /**
   * Holds 24 distinct names in the order of the tests in writeBusinessObject; this array is the
   * only source for getSupportedFields.
   */
  private static final String fieldNames[] = {
    "CodeValue", "ConditionalIndicator", "Cost", "CreateDate", "CreateUser", "Description", "Double", "FinishDate", "ForeignObjectId", "Indicator", 
    "Integer", "IsBaseline", "IsUDFTypeCalculated", "IsUDFTypeConditional", "LastUpdateDate", "LastUpdateUser", "ProjectObjectId", "StartDate", "Text", "UDFCodeObjectId", 
    "UDFTypeDataType", "UDFTypeObjectId", "UDFTypeSubjectArea", "UDFTypeTitle"
  };

  /**
   * Returns a new HashSet on every call, so a caller may change the result without affecting
   * fieldNames.
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for(int i = 0; i < fieldNames.length; i++)
      hs.add(fieldNames[i]);

    return hs;
  }

  /**
   * A new empty array on every call: this exporter ignores no fields.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
