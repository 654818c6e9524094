/*
 * Writes a ResourceAccess business object as XML elements, emitting each of its nine fields only
 * when its name is in the requested set. The inherited exporter provides the element-writing
 * helpers and lineSeparator, while this subclass fixes the tag name, the body order and the
 * supported field list. Only the two update and create dates have a nil branch; the user and
 * resource strings and both ids are written straight from their getters. The field list has no
 * ObjectId entry; the only ids written are ResourceObjectId and UserObjectId.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAccess;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The superclass shares this simple name, so it is referenced by its fully qualified name.
 */
public class ResourceAccessExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ResourceAccessExporter
{

  public ResourceAccessExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }

  @Override
  protected String getTagName()
  {
    return "ResourceAccess";
  }

  @Override
  protected void writeBody(PrintStream out, BusinessObject bo, Set<String> filteredFields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast throws ClassCastException unless a ResourceAccess is passed in.
    ResourceAccess resourceAccess = (ResourceAccess) bo;

    // A date is formatted only after isNull rules out an empty value; otherwise writeNilElement is
    // called with the field name.
    if (filteredFields.contains("CreateDate"))
    {
      if (resourceAccess.isNull("CreateDate"))
        writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateDate", formatDate(resourceAccess.getCreateDate()), lineSeparator);
    }
    if (filteredFields.contains("CreateUser"))
      writeStringElement(out, strPadding, "CreateUser", resourceAccess.getCreateUser(), lineSeparator);
    if (filteredFields.contains("LastUpdateDate"))
    {
      if (resourceAccess.isNull("LastUpdateDate"))
        writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateDate", formatDate(resourceAccess.getLastUpdateDate()), lineSeparator);
    }
    if (filteredFields.contains("LastUpdateUser"))
      writeStringElement(out, strPadding, "LastUpdateUser", resourceAccess.getLastUpdateUser(), lineSeparator);
    // From here on every field is written unguarded and in alphabetical order; for example, a
    // request for {"UserName", "ResourceId"} yields ResourceId and then UserName.
    if (filteredFields.contains("ResourceId"))
      writeStringElement(out, strPadding, "ResourceId", resourceAccess.getResourceId(), lineSeparator);
    if (filteredFields.contains("ResourceName"))
      writeStringElement(out, strPadding, "ResourceName", resourceAccess.getResourceName(), lineSeparator);
    if (filteredFields.contains("ResourceObjectId"))
      writeObjectIdElement(out, strPadding, "ResourceObjectId", resourceAccess.getResourceObjectId(), lineSeparator);
    if (filteredFields.contains("UserName"))
      writeStringElement(out, strPadding, "UserName", resourceAccess.getUserName(), lineSeparator);
    if (filteredFields.contains("UserObjectId"))
      writeObjectIdElement(out, strPadding, "UserObjectId", resourceAccess.getUserObjectId(), lineSeparator);

  }

  /**
   * Nine names, matching the nine blocks in writeBody one for one.
   */
  private static final String[] fieldNames =
  {
      "CreateDate",
      "CreateUser",
      "LastUpdateDate",
      "LastUpdateUser",
      "ResourceId",
      "ResourceName",
      "ResourceObjectId",
      "UserName",
      "UserObjectId"
  };

  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // Builds a new nine-entry HashSet from fieldNames on each call, so changes a caller makes to
    // it do not carry over.
    Set<String> names = new HashSet<String>();
    for (int i = 0; i < fieldNames.length; i++)
      names.add(fieldNames[i]);
    return names;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // Returns a fresh empty array, so no field is listed as ignored.
    String[] stringArray = { };
    return stringArray;
  }

}
