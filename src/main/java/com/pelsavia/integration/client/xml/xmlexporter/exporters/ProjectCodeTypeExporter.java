/*
 * Writes a ProjectCodeType business object as XML child elements, one per requested field, by
 * overriding hooks of the exporter it extends. The inherited code supplies the write*Element
 * helpers, formatDate and lineSeparator. This subclass supplies the tag name, the body, the list
 * of supported field names and an empty ignore list. writeBody writes a field only when its name
 * is in filteredFields, and it tests the same eleven names that fieldNames holds, so the two must
 * be edited together.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeType;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The superclass has the same simple name in another package, so it is referenced by its fully
 * qualified name.
 */
public class ProjectCodeTypeExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectCodeTypeExporter
{

  public ProjectCodeTypeExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }

  @Override
  protected String getTagName()
  {
    return "ProjectCodeType";
  }

  @Override
  protected void writeBody(PrintStream out, BusinessObject bo, Set<String> filteredFields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast throws ClassCastException if any other kind of BusinessObject is passed in, so
    // callers must hand over a ProjectCodeType.
    ProjectCodeType projectCodeType = (ProjectCodeType) bo;

    // Elements come out in the fixed order of these if blocks, not in the set's iteration order:
    // with filteredFields {"Name", "CreateDate"}, CreateDate is written before Name. A name that
    // no block tests is skipped without error.
    if (filteredFields.contains("CreateDate"))
    {
      // When the field is null, writeNilElement is called instead, so formatDate only ever
      // receives a date that is present.
      if (projectCodeType.isNull("CreateDate"))
        writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateDate", formatDate(projectCodeType.getCreateDate()), lineSeparator);
    }
    // CreateUser has no isNull check; the getter's result goes straight to writeStringElement.
    if (filteredFields.contains("CreateUser"))
      writeStringElement(out, strPadding, "CreateUser", projectCodeType.getCreateUser(), lineSeparator);
    if (filteredFields.contains("IsSecureCode"))
      writeBooleanElement(out, strPadding, "IsSecureCode", projectCodeType.getIsSecureCode(), lineSeparator);
    if (filteredFields.contains("LastUpdateDate"))
    {
      if (projectCodeType.isNull("LastUpdateDate"))
        writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateDate", formatDate(projectCodeType.getLastUpdateDate()), lineSeparator);
    }
    if (filteredFields.contains("LastUpdateUser"))
      writeStringElement(out, strPadding, "LastUpdateUser", projectCodeType.getLastUpdateUser(), lineSeparator);
    if (filteredFields.contains("Length"))
      writeIntElement(out, strPadding, "Length", projectCodeType.getLength(), lineSeparator);
    // MaxCodeValueWeight is written as a double and takes the same nil branch as the dates.
    if (filteredFields.contains("MaxCodeValueWeight"))
    {
      if (projectCodeType.isNull("MaxCodeValueWeight"))
        writeNilElement(out, strPadding, "MaxCodeValueWeight", lineSeparator);
      else
        writeDoubleElement(out, strPadding, "MaxCodeValueWeight", projectCodeType.getMaxCodeValueWeight(), lineSeparator);
    }
    if (filteredFields.contains("Name"))
      writeStringElement(out, strPadding, "Name", projectCodeType.getName(), lineSeparator);
    if (filteredFields.contains("ObjectId"))
      writeObjectIdElement(out, strPadding, "ObjectId", projectCodeType.getObjectId(), lineSeparator);
    if (filteredFields.contains("SequenceNumber"))
      writeIntElement(out, strPadding, "SequenceNumber", projectCodeType.getSequenceNumber(), lineSeparator);
    if (filteredFields.contains("Weight"))
    {
      if (projectCodeType.isNull("Weight"))
        writeNilElement(out, strPadding, "Weight", lineSeparator);
      else
        writeDoubleElement(out, strPadding, "Weight", projectCodeType.getWeight(), lineSeparator);
    }

  }

  /**
   * Eleven names, in the same alphabetical order as the blocks in writeBody.
   */
  private static final String[] fieldNames =
  {
      "CreateDate",
      "CreateUser",
      "IsSecureCode",
      "LastUpdateDate",
      "LastUpdateUser",
      "Length",
      "MaxCodeValueWeight",
      "Name",
      "ObjectId",
      "SequenceNumber",
      "Weight"
  };

  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new HashSet is built on every call, so a caller that changes the returned set leaves
    // fieldNames untouched. The array has no duplicates, so the set holds all eleven names.
    Set<String> names = new HashSet<String>();
    for (int i = 0; i < fieldNames.length; i++)
      names.add(fieldNames[i]);
    return names;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // A fresh empty array is returned on each call, so this hook lists no field of this type as
    // ignored.
    String[] stringArray = { };
    return stringArray;
  }

}
