package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineType;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
  * Writes the fields of <code>BaselineType</code> objects as XML elements.
  */
public class BaselineTypeExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.BaselineTypeExporter
{
  /**
    * Constructor.
    *
    * @param session The API session.
    * @param formatter The XML formatter.
    */
  public BaselineTypeExporter(
    Session session,
    XMLFormatter formatter)
  {
    super(session, formatter);
  }

  /**
    * Returns the tag name to use for the element containing the data for the
    * exported object.
    *
    * @return The tag name. Must be non-<code>null</code>.
    */
  @Override
  protected String getTagName()
  {
    return "BaselineType";
  }

  /**
    * Writes those fields of the business object that are in the given set.
    *
    * @param printStream The <code>PrintStream</code> to which output will be
    * written.
    * @param bo The business object.
    * @param fields The set of object fields to be exported. These fields may
    * be common for one or more objects being exported.
    * @param tab The top-level tab.
    * @throws ServerException An error was returned by the server.
    * @throws NetworkException A network error occurred.
    * @throws BusinessObjectException A BO error occurred.
    */
  @Override
  protected void writeBody(
    PrintStream printStream,
    BusinessObject bo,
    Set<String> fields,
    String tab)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // The cast throws ClassCastException for any other business object type; only fields in the
    // set are written.
    BaselineType baselineType = (BaselineType)bo;

    // Block order matches the field-name array and fixes the element order in the output.
    if (fields.contains("CreateDate"))
    {
      // An unset CreateDate is written as a nil element rather than being passed to formatDate.
      if (baselineType.isNull("CreateDate"))
      {
        writeNilElement(printStream, tab, "CreateDate", lineSeparator);
      }
      else
      {
        writeStringElement(
          printStream,
          tab,
          "CreateDate",
          formatDate(baselineType.getCreateDate()),
          lineSeparator);
      }
    }

    if (fields.contains("CreateUser"))
    {
      writeStringElement(
        printStream, tab, "CreateUser", baselineType.getCreateUser(), lineSeparator);
    }

    // LastUpdateDate uses the same nil handling.
    if (fields.contains("LastUpdateDate"))
    {
      if (baselineType.isNull("LastUpdateDate"))
      {
        writeNilElement(printStream, tab, "LastUpdateDate", lineSeparator);
      }
      else
      {
        writeStringElement(
          printStream,
          tab,
          "LastUpdateDate",
          formatDate(baselineType.getLastUpdateDate()),
          lineSeparator);
      }
    }

    if (fields.contains("LastUpdateUser"))
    {
      writeStringElement(
        printStream, tab, "LastUpdateUser", baselineType.getLastUpdateUser(), lineSeparator);
    }

    if (fields.contains("Name"))
    {
      writeStringElement(
        printStream, tab, "Name", baselineType.getName(), lineSeparator);
    }

    if (fields.contains("ObjectId"))
    {
      writeObjectIdElement(
        printStream, tab, "ObjectId", baselineType.getObjectId(), lineSeparator);
    }

    // SequenceNumber is written as an int element without a null check.
    if (fields.contains("SequenceNumber"))
    {
      writeIntElement(
        printStream,
        tab,
        "SequenceNumber",
        baselineType.getSequenceNumber(),
        lineSeparator);
    }
  }

  /**
    * The array of object field names.
    */
  private final static String[] fieldNames = new String[]
  {
    "CreateDate",
    "CreateUser",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId",
    "SequenceNumber",
  };

  /**
    * Returns the set of names of the fields that may be exported by
    * <code>writeBody</code>.
    *
    * @return The set of field names.
    * @throws BusinessObjectException An error occurred while fetching the
    * field names.
    */
  @Override
  public Set<String> getSupportedFields()
    throws
      BusinessObjectException
  {
    // A new set is returned each call, so the caller may modify it.
    Set<String> fieldNameSet = new HashSet<String>();

    // Every array entry needs a matching block in writeBody, or that field is listed as supported
    // but never written.
    for (int i=0; i<fieldNames.length; i++)
    {
      fieldNameSet.add(fieldNames[i]);
    }

    return fieldNameSet;
  }

  /**
    * A list of fields that are to be ignored. This array is empty.
    *
    * @return A list of field names.
    */
  @Override
  protected String[] getIgnoredFields()
  {
    // No supported field is excluded.
    return new String[]
    {
     };
  }

}
