/*
 * Writes a Calendar business object as XML through superclass hooks. getTagName supplies the
 * element name, and writeBody writes the content; getSupportedFields and getIgnoredFields report
 * which field names this exporter accepts. writeBody casts the object to Calendar and writes one
 * child element per requested field, in the fixed order of its checks rather than the iteration
 * order of the field set. Fields that may be unset are probed with isNull first, so that a nil
 * element is written in place of calling the getter.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * XML exporter object for a single <i>Calendar</i> object.
 */
public class CalendarExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.CalendarExporter
{
  /**
   * Constructor.
   *
   * @param session the backing <i>Session</i> object
   * @param xmlFormatter the XML formatter
   */
  public CalendarExporter(Session session, XMLFormatter xmlFormatter)
  {
    // The session and formatter go straight to the superclass; apart from the static fieldNames
    // list this class declares no state of its own.
    super(session, xmlFormatter);
  }

  /**
   * Returns the name of the XML tag for this business object.
   */
  @Override
  protected String getTagName()
  {
    // Fixed element name, the same for every Calendar exported by this class.
    return "Calendar";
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
    // The cast assumes the caller passes a Calendar; any other BusinessObject throws
    // ClassCastException before any element is written.
    Calendar calendar = (Calendar) object;

    // Each block runs only when its name is in fields, so an empty set writes no elements, and
    // names in the set that match no block produce nothing here.
    if (fields.contains("BaseCalendarObjectId"))
    {
      // Nullable fields are tested with isNull before the getter, so an unset base calendar yields
      // a nil BaseCalendarObjectId element instead of an id element.
      if (calendar.isNull("BaseCalendarObjectId"))
      {
        writeNilElement(out, indent, "BaseCalendarObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(out, indent, "BaseCalendarObjectId", calendar.getBaseCalendarObjectId(), lineSeparator);
      }
    }
    if (fields.contains("CreateDate"))
    {
      if (calendar.isNull("CreateDate"))
      {
        writeNilElement(out, indent, "CreateDate", lineSeparator);
      }
      else
      {
        // The inherited formatDate turns the date into the text that writeStringElement writes.
        writeStringElement(out, indent, "CreateDate", formatDate(calendar.getCreateDate()), lineSeparator);
      }
    }
    if (fields.contains("CreateUser"))
    {
      writeStringElement(out, indent, "CreateUser", calendar.getCreateUser(), lineSeparator);
    }
    // The four hours-per-period values are written as doubles with no isNull test, so whatever the
    // getters return goes straight to writeDoubleElement.
    if (fields.contains("HoursPerDay"))
    {
      writeDoubleElement(out, indent, "HoursPerDay", calendar.getHoursPerDay(), lineSeparator);
    }
    if (fields.contains("HoursPerMonth"))
    {
      writeDoubleElement(out, indent, "HoursPerMonth", calendar.getHoursPerMonth(), lineSeparator);
    }
    if (fields.contains("HoursPerWeek"))
    {
      writeDoubleElement(out, indent, "HoursPerWeek", calendar.getHoursPerWeek(), lineSeparator);
    }
    if (fields.contains("HoursPerYear"))
    {
      writeDoubleElement(out, indent, "HoursPerYear", calendar.getHoursPerYear(), lineSeparator);
    }
    // IsBaseline is null-checked here, while IsDefault below is written directly as a boolean.
    if (fields.contains("IsBaseline"))
    {
      if (calendar.isNull("IsBaseline"))
      {
        writeNilElement(out, indent, "IsBaseline", lineSeparator);
      }
      else
      {
        writeBooleanElement(out, indent, "IsBaseline", calendar.getIsBaseline(), lineSeparator);
      }
    }
    if (fields.contains("IsDefault"))
    {
      writeBooleanElement(out, indent, "IsDefault", calendar.getIsDefault(), lineSeparator);
    }
    if (fields.contains("LastUpdateDate"))
    {
      if (calendar.isNull("LastUpdateDate"))
      {
        writeNilElement(out, indent, "LastUpdateDate", lineSeparator);
      }
      else
      {
        writeStringElement(out, indent, "LastUpdateDate", formatDate(calendar.getLastUpdateDate()), lineSeparator);
      }
    }
    if (fields.contains("LastUpdateUser"))
    {
      writeStringElement(out, indent, "LastUpdateUser", calendar.getLastUpdateUser(), lineSeparator);
    }
    if (fields.contains("Name"))
    {
      writeStringElement(out, indent, "Name", calendar.getName(), lineSeparator);
    }
    // ObjectId is written without an isNull test, unlike the base calendar and project references.
    if (fields.contains("ObjectId"))
    {
      writeObjectIdElement(out, indent, "ObjectId", calendar.getObjectId(), lineSeparator);
    }
    if (fields.contains("ProjectObjectId"))
    {
      if (calendar.isNull("ProjectObjectId"))
      {
        writeNilElement(out, indent, "ProjectObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(out, indent, "ProjectObjectId", calendar.getProjectObjectId(), lineSeparator);
      }
    }
    if (fields.contains("Type"))
    {
      // Type is exported as its description text through writeOptionalElement, not as the enum
      // value itself.
      writeOptionalElement(out, indent, "Type", calendar.getType().getDescription(), lineSeparator);
    }
  }

  // XML exporter object variables

  private static final String[] fieldNames = {
    "BaseCalendarObjectId",
    "CreateDate",
    "CreateUser",
    "HoursPerDay",
    "HoursPerMonth",
    "HoursPerWeek",
    "HoursPerYear",
    "IsBaseline",
    "IsDefault",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId",
    "ProjectObjectId",
    "Type"
  };

  /**
   * Returns the set of fields supported by this exporter.
   */
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new set is built on each call, so a caller may change it without touching fieldNames;
    // being a HashSet, it does not keep the array's order.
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
    // A new empty array on each call, so no field names are ignored for calendars.
    return new String[0];
  }
}
