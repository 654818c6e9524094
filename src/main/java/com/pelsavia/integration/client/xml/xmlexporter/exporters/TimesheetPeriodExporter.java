/*
 * Writes a TimesheetPeriod business object as XML elements for whichever of its seven fields are
 * requested, using the helpers inherited from the superclass exporter. writeBody tests each name
 * in a fixed alphabetical order, and getSupportedFields returns the same seven names held in
 * fieldNames. CreateDate and LastUpdateDate pass through isNull before formatDate, while StartDate
 * and EndDate are formatted directly.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetPeriod;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The superclass has the same simple name, hence the fully qualified reference.
 */
public class TimesheetPeriodExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.TimesheetPeriodExporter
{

  public TimesheetPeriodExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }

  @Override
  protected String getTagName()
  {
    return "TimesheetPeriod";
  }

  @Override
  protected void writeBody(PrintStream out, BusinessObject bo, Set<String> filteredFields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast throws ClassCastException for any object that is not a TimesheetPeriod.
    TimesheetPeriod timesheetPeriod = (TimesheetPeriod) bo;

    if (filteredFields.contains("CreateDate"))
    {
      if (timesheetPeriod.isNull("CreateDate"))
        writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateDate", formatDate(timesheetPeriod.getCreateDate()), lineSeparator);
    }
    if (filteredFields.contains("CreateUser"))
      writeStringElement(out, strPadding, "CreateUser", timesheetPeriod.getCreateUser(), lineSeparator);
    // EndDate goes to formatDate without an isNull test. Its block sits between CreateUser and
    // LastUpdateDate, so a request for {"StartDate", "EndDate"} writes EndDate first.
    if (filteredFields.contains("EndDate"))
      writeStringElement(out, strPadding, "EndDate", formatDate(timesheetPeriod.getEndDate()), lineSeparator);
    if (filteredFields.contains("LastUpdateDate"))
    {
      if (timesheetPeriod.isNull("LastUpdateDate"))
        writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateDate", formatDate(timesheetPeriod.getLastUpdateDate()), lineSeparator);
    }
    if (filteredFields.contains("LastUpdateUser"))
      writeStringElement(out, strPadding, "LastUpdateUser", timesheetPeriod.getLastUpdateUser(), lineSeparator);
    if (filteredFields.contains("ObjectId"))
      writeObjectIdElement(out, strPadding, "ObjectId", timesheetPeriod.getObjectId(), lineSeparator);
    // StartDate comes last because the blocks run alphabetically; like EndDate, it has no nil
    // branch.
    if (filteredFields.contains("StartDate"))
      writeStringElement(out, strPadding, "StartDate", formatDate(timesheetPeriod.getStartDate()), lineSeparator);

  }

  /**
   * Seven names in alphabetical order, matching the blocks in writeBody.
   */
  private static final String[] fieldNames =
  {
      "CreateDate",
      "CreateUser",
      "EndDate",
      "LastUpdateDate",
      "LastUpdateUser",
      "ObjectId",
      "StartDate"
  };

  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // Returns a new HashSet of the seven names on every call, independent of fieldNames.
    Set<String> names = new HashSet<String>();
    for (int i = 0; i < fieldNames.length; i++)
      names.add(fieldNames[i]);
    return names;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // An empty array, so this hook ignores no field.
    String[] stringArray = { };
    return stringArray;
  }

}
