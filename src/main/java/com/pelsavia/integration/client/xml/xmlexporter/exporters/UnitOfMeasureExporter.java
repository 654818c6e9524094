package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UnitOfMeasure;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
  * Writes the fields of <code>UnitOfMeasure</code> objects as XML elements.
  */
public class UnitOfMeasureExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.UnitOfMeasureExporter
{
  /**
    * Constructor.
    *
    * @param session The API session.
    * @param formatter The XML formatter.
    */
  public UnitOfMeasureExporter(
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
    return "UnitOfMeasure";
  }

  /**
    * Writes those fields of the business object that are in the given set.
    *
    * @param printStream The <code>PrintStream</code> to which results will be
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
    // The cast throws ClassCastException if the caller passes any other kind of business object;
    // each field below is written only when named in the given set.
    UnitOfMeasure unitOfMeasure = (UnitOfMeasure)bo;

    // Elements are written in the same order as the field-name array, so reordering these blocks
    // changes the element order in the output.
    if (fields.contains("Abbreviation"))
    {
      writeStringElement(
        printStream, tab,
        "Abbreviation", unitOfMeasure.getAbbreviation(), lineSeparator);
    }

    if (fields.contains("CreateDate"))
    {
      // CreateDate is checked with isNull first so an unset date becomes a nil element instead of
      // being passed to formatDate.
      if (unitOfMeasure.isNull("CreateDate"))
      {
        writeNilElement(printStream, tab, "CreateDate", lineSeparator);
      }
      else
      {
        writeStringElement(
          printStream, tab,
          "CreateDate", formatDate(unitOfMeasure.getCreateDate()), lineSeparator);
      }
    }

    if (fields.contains("CreateUser"))
    {
      writeStringElement(
        printStream, tab, "CreateUser", unitOfMeasure.getCreateUser(), lineSeparator);
    }

    // Same null handling as CreateDate: an unset LastUpdateDate is written as a nil element.
    if (fields.contains("LastUpdateDate"))
    {
      if (unitOfMeasure.isNull("LastUpdateDate"))
      {
        writeNilElement(printStream, tab, "LastUpdateDate", lineSeparator);
      }
      else
      {
        writeStringElement(
          printStream, tab,
          "LastUpdateDate", formatDate(unitOfMeasure.getLastUpdateDate()), lineSeparator);
      }
    }

    if (fields.contains("LastUpdateUser"))
    {
      writeStringElement(
        printStream, tab, "LastUpdateUser", unitOfMeasure.getLastUpdateUser(), lineSeparator);
    }

    if (fields.contains("Name"))
    {
      writeStringElement(
        printStream, tab,
        "Name", unitOfMeasure.getName(), lineSeparator);
    }

    // ObjectId has no isNull check here, unlike the nullable fields.
    if (fields.contains("ObjectId"))
    {
      writeObjectIdElement(
        printStream, tab,
        "ObjectId", unitOfMeasure.getObjectId(), lineSeparator);
    }

    if (fields.contains("SequenceNumber"))
    {
      writeIntElement(
        printStream, tab,
        "SequenceNumber", unitOfMeasure.getSequenceNumber(), lineSeparator);
    }
  }

  /**
    * The array of object field names.
    */
  private final static String[] fieldNames = new String[]
  {
    "Abbreviation",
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
    // A new set is built on each call, so callers may change the returned set without touching the
    // field-name array.
    Set<String> fieldNameSet = new HashSet<String>();

    // Every name in the field-name array must have a matching block in writeBody, or it is
    // reported as supported but never written.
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
    // The empty array means no supported field is excluded from export.
    return new String[]
    {
     };
  }

}
