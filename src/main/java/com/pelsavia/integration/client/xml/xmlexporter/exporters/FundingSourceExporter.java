package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.FundingSource;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
  * Writes the fields of <code>FundingSource</code> objects as XML elements.
  */
public class FundingSourceExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.FundingSourceExporter
{
  /**
    * Constructor.
    *
    * @param session The API session.
    * @param formatter The XML formatter.
    */
  public FundingSourceExporter(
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
    return "FundingSource";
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
    // The cast throws ClassCastException for any other business object type; only fields present
    // in the given set are written.
    FundingSource fundingSource = (FundingSource)bo;

    // Blocks follow the order of the field-name array, which fixes the element order in the
    // output.
    if (fields.contains("CreateDate"))
    {
      // An unset CreateDate is written as a nil element rather than being passed to formatDate.
      if (fundingSource.isNull("CreateDate"))
      {
        writeNilElement(printStream, tab, "CreateDate", lineSeparator);
      }
      else
      {
        writeStringElement(
          printStream,
          tab,
          "CreateDate",
          formatDate(fundingSource.getCreateDate()),
          lineSeparator);
      }
    }

    if (fields.contains("CreateUser"))
    {
      writeStringElement(
        printStream, tab, "CreateUser", fundingSource.getCreateUser(), lineSeparator);
    }

    if (fields.contains("Description"))
    {
      writeStringElement(
        printStream, tab, "Description", fundingSource.getDescription(), lineSeparator);
    }

    // LastUpdateDate follows the same rule: nil element when unset, formatted date otherwise.
    if (fields.contains("LastUpdateDate"))
    {
      if (fundingSource.isNull("LastUpdateDate"))
      {
        writeNilElement(printStream, tab, "LastUpdateDate", lineSeparator);
      }
      else
      {
        writeStringElement(
          printStream,
          tab,
          "LastUpdateDate",
          formatDate(fundingSource.getLastUpdateDate()),
          lineSeparator);
      }
    }

    if (fields.contains("LastUpdateUser"))
    {
      writeStringElement(
        printStream, tab, "LastUpdateUser", fundingSource.getLastUpdateUser(), lineSeparator);
    }

    if (fields.contains("Name"))
    {
      writeStringElement(
        printStream, tab, "Name", fundingSource.getName(), lineSeparator);
    }

    if (fields.contains("ObjectId"))
    {
      writeObjectIdElement(
        printStream, tab, "ObjectId", fundingSource.getObjectId(), lineSeparator);
    }

    // ParentObjectId is nullable, so an unset value is written as a nil element instead of an
    // object id.
    if (fields.contains("ParentObjectId"))
    {
      if (fundingSource.isNull("ParentObjectId"))
      {
        writeNilElement(printStream, tab, "ParentObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(
          printStream,
          tab,
          "ParentObjectId",
          fundingSource.getParentObjectId(),
          lineSeparator);
      }
    }

    if (fields.contains("SequenceNumber"))
    {
      writeIntElement(
        printStream,
        tab,
        "SequenceNumber",
        fundingSource.getSequenceNumber(),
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
    "Description",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId",
    "ParentObjectId",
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
    // A new set is returned on each call, so the caller may modify it freely.
    Set<String> fieldNameSet = new HashSet<String>();

    // Each name in the field-name array needs a matching block in writeBody, or that field is
    // listed as supported but never written.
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
