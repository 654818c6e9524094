package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
  * Writes the fields of <code>ActivityCodeAssignment</code> objects as XML
  * elements.
  */
public class ActivityCodeAssignmentExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.ActivityCodeAssignmentExporter
{
  /**
    * Constructor.
    *
    * @param session The API session.
    * @param formatter The XML formatter.
    */
  public ActivityCodeAssignmentExporter(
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
    return "ActivityCodeAssignment";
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
    // The cast throws ClassCastException for any other business object type; each field is written
    // only when it is in the set.
    ActivityCodeAssignment activityCodeAssignment = (ActivityCodeAssignment)bo;

    // Block order matches the field-name array and fixes the element order in the output.
    if (fields.contains("ActivityCodeDescription"))
    {
      writeStringElement(
        printStream, tab,
        "ActivityCodeDescription", activityCodeAssignment.getActivityCodeDescription(), lineSeparator);
    }

    if (fields.contains("ActivityCodeObjectId"))
    {
      writeObjectIdElement(
        printStream, tab,
        "ActivityCodeObjectId", activityCodeAssignment.getActivityCodeObjectId(), lineSeparator);
    }

    if (fields.contains("ActivityCodeTypeName"))
    {
      writeStringElement(
        printStream, tab,
        "ActivityCodeTypeName", activityCodeAssignment.getActivityCodeTypeName(), lineSeparator);
    }

    if (fields.contains("ActivityCodeTypeObjectId"))
    {
      writeObjectIdElement(
        printStream, tab,
        "ActivityCodeTypeObjectId", activityCodeAssignment.getActivityCodeTypeObjectId(), lineSeparator);
    }

    // The scope is written through writeOptionalElement using its description text rather than the
    // scope value itself; getActivityCodeTypeScope must return non-null or getDescription throws.
    if (fields.contains("ActivityCodeTypeScope"))
    {
      writeOptionalElement(
        printStream, tab,
        "ActivityCodeTypeScope", activityCodeAssignment.getActivityCodeTypeScope().getDescription(), lineSeparator);
    }

    if (fields.contains("ActivityCodeValue"))
    {
      writeStringElement(
        printStream, tab,
        "ActivityCodeValue", activityCodeAssignment.getActivityCodeValue(), lineSeparator);
    }

    if (fields.contains("ActivityId"))
    {
      writeStringElement(
        printStream, tab,
        "ActivityId", activityCodeAssignment.getActivityId(), lineSeparator);
    }

    if (fields.contains("ActivityName"))
    {
      writeStringElement(
        printStream, tab,
        "ActivityName", activityCodeAssignment.getActivityName(), lineSeparator);
    }

    if (fields.contains("ActivityObjectId"))
    {
      writeObjectIdElement(
        printStream, tab,
        "ActivityObjectId", activityCodeAssignment.getActivityObjectId(), lineSeparator);
    }

    // An unset CreateDate is written as a nil element rather than being passed to formatDate.
    if (fields.contains("CreateDate"))
    {
      if (activityCodeAssignment.isNull("CreateDate"))
      {
        writeNilElement(printStream, tab, "CreateDate", lineSeparator);
      }
      else
      {
        writeStringElement(
          printStream, tab,
          "CreateDate", formatDate(activityCodeAssignment.getCreateDate()), lineSeparator);
      }
    }

    if (fields.contains("CreateUser"))
    {
      writeStringElement(
        printStream, tab, "CreateUser", activityCodeAssignment.getCreateUser(), lineSeparator);
    }

    // IsBaseline is written as a boolean element without a null check.
    if (fields.contains("IsBaseline"))
    {
      writeBooleanElement(
        printStream, tab,
        "IsBaseline", activityCodeAssignment.getIsBaseline(), lineSeparator);
    }

    if (fields.contains("LastUpdateDate"))
    {
      if (activityCodeAssignment.isNull("LastUpdateDate"))
      {
        writeNilElement(printStream, tab, "LastUpdateDate", lineSeparator);
      }
      else
      {
        writeStringElement(
          printStream, tab,
          "LastUpdateDate", formatDate(activityCodeAssignment.getLastUpdateDate()), lineSeparator);
      }
    }

    if (fields.contains("LastUpdateUser"))
    {
      writeStringElement(
        printStream, tab, "LastUpdateUser", activityCodeAssignment.getLastUpdateUser(), lineSeparator);
    }

    if (fields.contains("ProjectId"))
    {
      writeStringElement(
        printStream, tab,
        "ProjectId", activityCodeAssignment.getProjectId(), lineSeparator);
    }

    // ProjectObjectId and WBSObjectId are nullable here; unset values become nil elements instead
    // of object ids.
    if (fields.contains("ProjectObjectId"))
    {
      if (activityCodeAssignment.isNull("ProjectObjectId"))
      {
        writeNilElement(printStream, tab, "ProjectObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(
          printStream, tab,
          "ProjectObjectId", activityCodeAssignment.getProjectObjectId(), lineSeparator);
      }
    }

    if (fields.contains("WBSObjectId"))
    {
      if (activityCodeAssignment.isNull("WBSObjectId"))
      {
        writeNilElement(printStream, tab, "WBSObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(
          printStream, tab,
          "WBSObjectId", activityCodeAssignment.getWBSObjectId(), lineSeparator);
      }
    }
  }

  /**
    * The array of object field names.
    */
  private final static String[] fieldNames = new String[]
  {
    "ActivityCodeDescription",
    "ActivityCodeObjectId",
    "ActivityCodeTypeName",
    "ActivityCodeTypeObjectId",
    "ActivityCodeTypeScope",
    "ActivityCodeValue",
    "ActivityId",
    "ActivityName",
    "ActivityObjectId",
    "CreateDate",
    "CreateUser",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ProjectId",
    "ProjectObjectId",
    "WBSObjectId",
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
    // A new set on every call, so the caller may modify it.
    Set<String> fieldNameSet = new HashSet<String>();

    // With seventeen names, each entry must have a matching block in writeBody, or that field is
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
