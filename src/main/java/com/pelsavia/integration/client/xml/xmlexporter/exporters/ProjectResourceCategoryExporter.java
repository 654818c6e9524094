package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResourceCategory;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The class is responsible for writing the fields of the
 * {@link ProjectResourceCategory} business object to an XML file.
 * */
public class ProjectResourceCategoryExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectResourceCategoryExporter
{
  /**
   * A Constructor
   *
   * @param  session  The Session used by this object.
   * @param  format   The formatter.
   */
  public ProjectResourceCategoryExporter(Session session, XMLFormatter format)
  {
    super(session, format);
  }

  /**
   * @return The name of the XML tag of the table.
   */
  @Override
  protected String getTagName()
  {
    return "ProjectResourceCategory";
  }

  /**
   * Writes each requested field of the business object as an XML element.
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject bo,
    Set<String> nonUdfFields,
    String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast relies on the caller passing only ProjectResourceCategory objects; any other
    // business object throws ClassCastException here.
    ProjectResourceCategory object = (ProjectResourceCategory)bo;

    // Only the creation and update dates can be null, and they are written as nil elements. The
    // string fields and ObjectId are passed straight to their writers.
    if(nonUdfFields.contains("CreateDate"))
    {
      if (object.isNull("CreateDate"))
    this.writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
    this.writeStringElement(out, strPadding, "CreateDate", this.formatDate(object.getCreateDate()), lineSeparator);
    }
    if(nonUdfFields.contains("CreateUser"))
    {
      this.writeStringElement(out, strPadding, "CreateUser", object.getCreateUser(), lineSeparator);
    }
    if(nonUdfFields.contains("LastUpdateDate"))
    {
      if (object.isNull("LastUpdateDate"))
    this.writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
    this.writeStringElement(out, strPadding, "LastUpdateDate", this.formatDate(object.getLastUpdateDate()), lineSeparator);
    }
    if(nonUdfFields.contains("LastUpdateUser"))
    {
      this.writeStringElement(out, strPadding, "LastUpdateUser", object.getLastUpdateUser(), lineSeparator);
    }
    if(nonUdfFields.contains("Name"))
    {
      this.writeStringElement(out, strPadding, "Name", object.getName(), lineSeparator);
    }
    if(nonUdfFields.contains("ObjectId"))
    {
      this.writeObjectIdElement(out, strPadding, "ObjectId", object.getObjectId(), lineSeparator);
    }
  }

  /**
   * This list must match the six fields handled in writeBody; any field added in one place must
   * also be added in the other.
   */
  private static final String[] fieldNames =
    {
      "CreateDate",
      "CreateUser",
      "LastUpdateDate",
      "LastUpdateUser",
      "Name",
      "ObjectId"
    };

  /**
   * All of the fields that are supported by this class.
   *
   * @return A set of all the fields that are supported by this class.
   */
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new set is built on each call from the static array.
    Set<String> hs = new HashSet<String>();

    for (int i=0; i<fieldNames.length; i++)
    {
      hs.add(fieldNames[i]);
    }

    return hs;
  }

  /**
   * @return The fields of the business object that are ignored; none here.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    // An empty array, not null, signals that no fields are ignored.
    return new String[0];
  }
}
