package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityOwner;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * XML exporter object for a single <i>ActivityOwner</i> object.
 */
public class ActivityOwnerExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ActivityOwnerExporter
{
  /**
   * Constructor.
   *
   * @param session the backing <i>Session</i> object
   * @param xmlFormatter the XML formatter
   */
  public ActivityOwnerExporter(Session session, XMLFormatter xmlFormatter)
  {
    // The superclass is fully qualified because it has the same simple name as this class.
    super(session, xmlFormatter);
  }

  /**
   * Returns the name of the XML tag for this business object.
   */
  @Override
  protected String getTagName()
  {
    // This is the element name wrapped around each ActivityOwner's fields. Renaming it changes the
    // exported XML.
    return "ActivityOwner";
  }

  /**
   * Writes each requested field of the object as an XML element.
   *
   * @param out the output stream
   * @param object the business object being written
   * @param fields names of the fields to write
   * @param indent indent String
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject object, Set<String> fields, String indent) throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast throws ClassCastException unless the object is an ActivityOwner.
    ActivityOwner activityOwner = (ActivityOwner) object;

    // Output order follows these checks, not the set's iteration order. Each object id here is
    // checked with isNull, so any of the three links can be exported as nil.
    if (fields.contains("ActivityObjectId"))
    {
      if (activityOwner.isNull("ActivityObjectId"))
      {
        writeNilElement(out, indent, "ActivityObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(out, indent, "ActivityObjectId", activityOwner.getActivityObjectId(), lineSeparator);
      }
    }
    if (fields.contains("CreateDate"))
    {
      if (activityOwner.isNull("CreateDate"))
      {
        writeNilElement(out, indent, "CreateDate", lineSeparator);
      }
      else
      {
        writeStringElement(out, indent, "CreateDate", formatDate(activityOwner.getCreateDate()), lineSeparator);
      }
    }
    if (fields.contains("CreateUser"))
    {
      writeStringElement(out, indent, "CreateUser", activityOwner.getCreateUser(), lineSeparator);
    }
    // IsBaseline has no isNull check, so it always goes through its getter and is never written as
    // nil.
    if (fields.contains("IsBaseline"))
    {
      writeBooleanElement(out, indent, "IsBaseline", activityOwner.getIsBaseline(), lineSeparator);
    }
    // An unset update date becomes a nil element. Otherwise formatDate gives it the same text
    // format as CreateDate.
    if (fields.contains("LastUpdateDate"))
    {
      if (activityOwner.isNull("LastUpdateDate"))
      {
        writeNilElement(out, indent, "LastUpdateDate", lineSeparator);
      }
      else
      {
        writeStringElement(out, indent, "LastUpdateDate", formatDate(activityOwner.getLastUpdateDate()), lineSeparator);
      }
    }
    if (fields.contains("LastUpdateUser"))
    {
      writeStringElement(out, indent, "LastUpdateUser", activityOwner.getLastUpdateUser(), lineSeparator);
    }
    if (fields.contains("ProjectObjectId"))
    {
      if (activityOwner.isNull("ProjectObjectId"))
      {
        writeNilElement(out, indent, "ProjectObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(out, indent, "ProjectObjectId", activityOwner.getProjectObjectId(), lineSeparator);
      }
    }
    if (fields.contains("UserObjectId"))
    {
      if (activityOwner.isNull("UserObjectId"))
      {
        writeNilElement(out, indent, "UserObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(out, indent, "UserObjectId", activityOwner.getUserObjectId(), lineSeparator);
      }
    }
  }

  // XML exporter object variables

  private static final String[] fieldNames = {
    "ActivityObjectId",
    "CreateDate",
    "CreateUser",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ProjectObjectId",
    "UserObjectId"
  };

  /**
   * Returns the set of fields supported by this exporter.
   */
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new set is returned on each call, so changes by the caller never reach fieldNames.
    Set<String> s = new HashSet<>();
    for (int i = 0; i < fieldNames.length; i++) s.add(fieldNames[i]);
    return s;
  }

  /**
   * Returns the names of the fields this exporter ignores.
   * <p>
   * This exporter returns an array of zero length.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    // A new empty array is returned on each call, so no field is excluded from this exporter.
    return new String[0];
  }
}
