/*
 * Writes a UDFType business object as XML elements for each requested field, through the inherited
 * writer helpers and lineSeparator. writeBody runs the eleven field checks in alphabetical order,
 * matching the fieldNames array that getSupportedFields turns into a set, and getIgnoredFields
 * reports no exclusions. The dates and the IsCalculated and IsConditional flags take a nil branch
 * when isNull says they are empty. DataType and SubjectArea are written as the text returned by
 * getDescription().
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The simple name differs in case from the superclass UDFTypeExporter, which is referenced by its
 * full package name; getTagName still returns "UDFType".
 */
public class UdfTypeExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.UDFTypeExporter
{

  public UdfTypeExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }

  @Override
  protected String getTagName()
  {
    return "UDFType";
  }

  @Override
  protected void writeBody(PrintStream out, BusinessObject bo, Set<String> filteredFields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast throws ClassCastException unless the object is a UDFType.
    UDFType udfType = (UDFType) bo;
    
    if (filteredFields.contains("CreateDate"))
    {
      if (udfType.isNull("CreateDate"))
        writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateDate", formatDate(udfType.getCreateDate()), lineSeparator);
    }
    if (filteredFields.contains("CreateUser"))
      writeStringElement(out, strPadding, "CreateUser", udfType.getCreateUser(), lineSeparator);
    // DataType has no isNull test; the text from getDataType().getDescription() is what
    // writeOptionalElement receives.
    if (filteredFields.contains("DataType"))
      writeOptionalElement(out, strPadding, "DataType", udfType.getDataType().getDescription(), lineSeparator);
    // IsCalculated and IsConditional can be empty, so they take the nil branch. IsSecureCode below
    // is written as a plain boolean every time it is requested.
    if (filteredFields.contains("IsCalculated"))
    {
      if (udfType.isNull("IsCalculated"))
        writeNilElement(out, strPadding, "IsCalculated", lineSeparator);
      else
        writeBooleanElement(out, strPadding, "IsCalculated", udfType.getIsCalculated(), lineSeparator);
    }
    if (filteredFields.contains("IsConditional"))
    {
      if (udfType.isNull("IsConditional"))
        writeNilElement(out, strPadding, "IsConditional", lineSeparator);
      else
        writeBooleanElement(out, strPadding, "IsConditional", udfType.getIsConditional(), lineSeparator);
    }
    if (filteredFields.contains("IsSecureCode"))
      writeBooleanElement(out, strPadding, "IsSecureCode", udfType.getIsSecureCode(), lineSeparator);
    if (filteredFields.contains("LastUpdateDate"))
    {
      if (udfType.isNull("LastUpdateDate"))
        writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateDate", formatDate(udfType.getLastUpdateDate()), lineSeparator);
    }
    if (filteredFields.contains("LastUpdateUser"))
      writeStringElement(out, strPadding, "LastUpdateUser", udfType.getLastUpdateUser(), lineSeparator);
    if (filteredFields.contains("ObjectId"))
      writeObjectIdElement(out, strPadding, "ObjectId", udfType.getObjectId(), lineSeparator);
    // SubjectArea follows the same getDescription() path as DataType.
    if (filteredFields.contains("SubjectArea"))
      writeOptionalElement(out, strPadding, "SubjectArea", udfType.getSubjectArea().getDescription(), lineSeparator);
    if (filteredFields.contains("Title"))
      writeStringElement(out, strPadding, "Title", udfType.getTitle(), lineSeparator);

  }

  /**
   * Eleven names, in the same order as the writeBody blocks; keep both lists in step when adding a
   * field.
   */
  private static final String[] fieldNames =
  {
      "CreateDate",
      "CreateUser",
      "DataType",
      "IsCalculated",
      "IsConditional",
      "IsSecureCode",
      "LastUpdateDate",
      "LastUpdateUser",
      "ObjectId",
      "SubjectArea",
      "Title"
  };

  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A fresh HashSet of the eleven names is built per call, so callers may modify it freely.
    Set<String> names = new HashSet<String>();
    for (int i = 0; i < fieldNames.length; i++)
      names.add(fieldNames[i]);
    return names;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // An empty array: no UDFType field is ignored through this hook.
    String[] stringArray = { };
    return stringArray;
  }

}
