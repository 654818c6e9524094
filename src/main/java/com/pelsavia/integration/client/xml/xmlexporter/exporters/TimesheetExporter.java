/*
 * Writes the selected fields of a Timesheet business object as XML elements under the tag name
 * Timesheet. getSupportedFields reports the static fieldNames list. writeBody writes the names
 * found in the caller's field set in its own fixed order. The four date fields can be unset, and
 * isNull turns them into nil elements. Status is written as its description text through
 * writeOptionalElement, and every helper call passes the inherited lineSeparator.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Timesheet;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The superclass shares this simple name, so it is referenced by its full package path.
 */
public class TimesheetExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.TimesheetExporter
{

  public TimesheetExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }
  
  

  @Override
  protected String getTagName()
  {
    return "Timesheet";
  }

  /**
   * Fields are matched by exact name and written in the order below. For example, {"Status",
   * "Notes", "IsDaily"} writes IsDaily, then Notes, then Status. An empty set writes nothing.
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject bo, Set<String> fields, String padding)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // bo must be a Timesheet; any other type throws a ClassCastException at this cast.
    Timesheet timesheet = (Timesheet)bo;

    if ( fields.contains("CreateDate"))
    {
       // formatDate is called only when the date is set; an unset date becomes a nil element.
       if (timesheet.isNull("CreateDate"))
          writeNilElement(out, padding, "CreateDate", lineSeparator);
       else
       writeStringElement(out, padding, "CreateDate", formatDate(timesheet.getCreateDate()), lineSeparator);
    }

    if ( fields.contains("CreateUser"))
        writeStringElement(out, padding, "CreateUser", timesheet.getCreateUser(), lineSeparator);

    // IsDaily is written straight from the getter, with no nil check.
    if ( fields.contains("IsDaily"))
        writeBooleanElement(out, padding, "IsDaily", timesheet.getIsDaily(), lineSeparator);

    if ( fields.contains("LastReceivedDate"))
    {
       // LastReceivedDate follows the same nil-then-formatDate pattern as the other dates.
       if (timesheet.isNull("LastReceivedDate"))
          writeNilElement(out, padding, "LastReceivedDate", lineSeparator);
       else
       writeStringElement(out, padding, "LastReceivedDate", formatDate(timesheet.getLastReceivedDate()), lineSeparator);
    }

    if ( fields.contains("LastUpdateDate"))
    {
       if (timesheet.isNull("LastUpdateDate"))
          writeNilElement(out, padding, "LastUpdateDate", lineSeparator);
       else
       writeStringElement(out, padding, "LastUpdateDate", formatDate(timesheet.getLastUpdateDate()), lineSeparator);
    }

    if ( fields.contains("LastUpdateUser"))
        writeStringElement(out, padding, "LastUpdateUser", timesheet.getLastUpdateUser(), lineSeparator);

    if ( fields.contains("Notes"))
        writeStringElement(out, padding, "Notes", timesheet.getNotes(), lineSeparator);

    if ( fields.contains("ResourceId"))
        writeStringElement(out, padding, "ResourceId", timesheet.getResourceId(), lineSeparator);

    if ( fields.contains("ResourceName"))
        writeStringElement(out, padding, "ResourceName", timesheet.getResourceName(), lineSeparator);

    if ( fields.contains("ResourceObjectId"))
        writeObjectIdElement(out, padding, "ResourceObjectId", timesheet.getResourceObjectId(), lineSeparator);

    // The element holds getDescription() of the status rather than the status value itself.
    if ( fields.contains("Status"))
        writeOptionalElement(out, padding, "Status", timesheet.getStatus().getDescription(), lineSeparator);

    if ( fields.contains("StatusDate"))
    {
       if (timesheet.isNull("StatusDate"))
          writeNilElement(out, padding, "StatusDate", lineSeparator);
       else
       writeStringElement(out, padding, "StatusDate", formatDate(timesheet.getStatusDate()), lineSeparator);
    }

    // TimesheetPeriodObjectId and ResourceObjectId have no nil checks, so they are always written
    // as object ids.
    if ( fields.contains("TimesheetPeriodObjectId"))
        writeObjectIdElement(out, padding, "TimesheetPeriodObjectId", timesheet.getTimesheetPeriodObjectId(), lineSeparator);
  }

  /**
   * Every entry should have a matching test in writeBody, or it is reported but never written.
   */
  private final static String[] fieldNames =
  {


    "CreateDate",
    "CreateUser",
    "IsDaily",
    "LastReceivedDate",
    "LastUpdateDate",
    "LastUpdateUser",
    "Notes",
    "ResourceId",
    "ResourceName",
    "ResourceObjectId",
    "Status",
    "StatusDate",
    "TimesheetPeriodObjectId",
  };



  @Override
  public Set<String> getSupportedFields()
                            throws BusinessObjectException
  {
    // A new set is built per call, so changes made by callers stay out of fieldNames.
    Set<String> supported = new HashSet<String>();
    for(int i=0; i<fieldNames.length; i++)
      supported.add(fieldNames[i]);

    return supported;
  }


  @Override
  protected String[] getIgnoredFields()
  {
    // No fields are ignored for this type.
    return new String[] { };
  }
}
