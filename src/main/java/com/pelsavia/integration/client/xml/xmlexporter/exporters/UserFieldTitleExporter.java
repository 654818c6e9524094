/*
 * Writes a UserFieldTitle business object as XML elements for each of its nine fields that is
 * named in the requested set, using the helpers inherited from the superclass exporter. writeBody
 * checks the names in alphabetical order, which also fixes the element order, and
 * getSupportedFields returns the same nine names from fieldNames. Only CreateDate and
 * LastUpdateDate are checked with isNull; the title, table and object name strings and ObjectId
 * are passed straight from their getters.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserFieldTitle;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The superclass shares this simple name, so it is referenced by its fully qualified name.
 */
public class UserFieldTitleExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.UserFieldTitleExporter
{

  public UserFieldTitleExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }

  @Override
  protected String getTagName()
  {
    return "UserFieldTitle";
  }

  @Override
  protected void writeBody(PrintStream out, BusinessObject bo, Set<String> filteredFields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast throws ClassCastException for any object that is not a UserFieldTitle.
    UserFieldTitle userFieldTitle = (UserFieldTitle) bo;

    // An empty date goes to writeNilElement, so formatDate is called only on a present value.
    if (filteredFields.contains("CreateDate"))
    {
      if (userFieldTitle.isNull("CreateDate"))
        writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateDate", formatDate(userFieldTitle.getCreateDate()), lineSeparator);
    }
    if (filteredFields.contains("CreateUser"))
      writeStringElement(out, strPadding, "CreateUser", userFieldTitle.getCreateUser(), lineSeparator);
    // DefaultTitle and UserDefinedTitle are separate elements. With {"UserDefinedTitle",
    // "DefaultTitle"} requested, DefaultTitle is written first because its block comes earlier.
    if (filteredFields.contains("DefaultTitle"))
      writeStringElement(out, strPadding, "DefaultTitle", userFieldTitle.getDefaultTitle(), lineSeparator);
    if (filteredFields.contains("LastUpdateDate"))
    {
      if (userFieldTitle.isNull("LastUpdateDate"))
        writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateDate", formatDate(userFieldTitle.getLastUpdateDate()), lineSeparator);
    }
    if (filteredFields.contains("LastUpdateUser"))
      writeStringElement(out, strPadding, "LastUpdateUser", userFieldTitle.getLastUpdateUser(), lineSeparator);
    if (filteredFields.contains("ObjectId"))
      writeObjectIdElement(out, strPadding, "ObjectId", userFieldTitle.getObjectId(), lineSeparator);
    if (filteredFields.contains("ObjectName"))
      writeStringElement(out, strPadding, "ObjectName", userFieldTitle.getObjectName(), lineSeparator);
    if (filteredFields.contains("UserDefinedTitle"))
      writeStringElement(out, strPadding, "UserDefinedTitle", userFieldTitle.getUserDefinedTitle(), lineSeparator);
    if (filteredFields.contains("UserTableName"))
      writeStringElement(out, strPadding, "UserTableName", userFieldTitle.getUserTableName(), lineSeparator);

  }

  /**
   * Nine names, one for each block in writeBody and in the same order.
   */
  private static final String[] fieldNames =
  {
      "CreateDate",
      "CreateUser",
      "DefaultTitle",
      "LastUpdateDate",
      "LastUpdateUser",
      "ObjectId",
      "ObjectName",
      "UserDefinedTitle",
      "UserTableName"
  };

  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // Returns a new HashSet of the nine names on each call, so caller changes do not affect
    // fieldNames.
    Set<String> names = new HashSet<String>();
    for (int i = 0; i < fieldNames.length; i++)
      names.add(fieldNames[i]);
    return names;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // A fresh empty array, so no field of this type is ignored.
    String[] stringArray = { };
    return stringArray;
  }

}
