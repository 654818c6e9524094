package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Timesheet;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.TimesheetBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Writes the Timesheet fields listed in FIELD_NAMES; only names present in the requested set are
 * written.
 */
public class TimesheetExporter extends TimesheetBaseExporter
{   
  public TimesheetExporter(Session session, SpacingCache header) 
  {
    super(session, header);
  }
  
  /**
   * The object must be a Timesheet; other types fail with ClassCastException.
   */
  @Override
  protected ObjectId objectIdOf(BusinessObject bo) throws BusinessObjectException
  {
    Timesheet timesheet = (Timesheet) bo;
    return timesheet.getObjectId();
  }

  @Override
  protected String getTypeName() 
  {
    return TYPE_NAME;
  }
  
  /**
   * A new empty array each call, so no extra fields beyond FIELD_NAMES.
   */
  @Override
  protected String[] getExtraFieldNames() 
  {
    return new String[0];
  }

  /**
   * Each requested field is written in a fixed order; a null value becomes a null element instead
   * of being skipped. Dates go through formatDate and Status is written as its int value.
   */
  @Override
  protected void exportFields( PrintStream out,
                               BusinessObject bo,
                               Set<String> fieldNames,
                               String elementName )
    throws ServerException, NetworkException, BusinessObjectException 
  {
    Timesheet timesheet = (Timesheet) bo;
    if (fieldNames.contains("CreateDate"))
    {
      if (timesheet.isNull("CreateDate"))
        writeNull(out, elementName, "CreateDate", lineSeparator);
      else
        writeField(out, elementName, "CreateDate",
                    formatDateTime(timesheet.getCreateDate()), lineSeparator);
    }
    if (fieldNames.contains("CreateUser"))
    {
      if (timesheet.isNull("CreateUser"))
        writeNull(out, elementName, "CreateUser", lineSeparator);
      else
        writeField(out, elementName, "CreateUser",
                    timesheet.getCreateUser(), lineSeparator);
    }
    if (fieldNames.contains("IsDaily"))
    {
      if (timesheet.isNull("IsDaily"))
        writeNull(out, elementName, "IsDaily", lineSeparator);
      else
        writeField(out, elementName, "IsDaily",
                    timesheet.getIsDaily(), lineSeparator);
    }
    if (fieldNames.contains("LastReceivedDate"))
    {
      if (timesheet.isNull("LastReceivedDate"))
        writeNull(out, elementName, "LastReceivedDate", lineSeparator);
      else
        writeField(out, elementName, "LastReceivedDate",
                    formatDateTime(timesheet.getLastReceivedDate()), lineSeparator);
    }
    if (fieldNames.contains("LastUpdateDate"))
    {
      if (timesheet.isNull("LastUpdateDate"))
        writeNull(out, elementName, "LastUpdateDate", lineSeparator);
      else
        writeField(out, elementName, "LastUpdateDate",
                    formatDateTime(timesheet.getLastUpdateDate()), lineSeparator);
    }
    if (fieldNames.contains("LastUpdateUser"))
    {
      if (timesheet.isNull("LastUpdateUser"))
        writeNull(out, elementName, "LastUpdateUser", lineSeparator);
      else
        writeField(out, elementName, "LastUpdateUser",
                    timesheet.getLastUpdateUser(), lineSeparator);
    }
    if (fieldNames.contains("Notes"))
    {
      if (timesheet.isNull("Notes"))
        writeNull(out, elementName, "Notes", lineSeparator);
      else
        writeField(out, elementName, "Notes",
                    timesheet.getNotes(), lineSeparator);
    }
    // ResourceId, ResourceObjectId and TimesheetPeriodObjectId are written without a null check,
    // so a null value is passed straight to writeField.
    if (fieldNames.contains("ResourceId"))
    {
      writeField(out, elementName, "ResourceId",
                    timesheet.getResourceId(), lineSeparator);
    }
    if (fieldNames.contains("ResourceName"))
    {
      if (timesheet.isNull("ResourceName"))
        writeNull(out, elementName, "ResourceName", lineSeparator);
      else
        writeField(out, elementName, "ResourceName",
                    timesheet.getResourceName(), lineSeparator);
    }
    if (fieldNames.contains("ResourceObjectId"))
    {
      writeField(out, elementName, "ResourceObjectId",
                    timesheet.getResourceObjectId(), lineSeparator);
    }
    // Status is unboxed with intValue, which is why the null check must come first.
    if (fieldNames.contains("Status"))
    {
      if (timesheet.isNull("Status"))
        writeNull(out, elementName, "Status", lineSeparator);
      else
        writeField(out, elementName, "Status",
                    timesheet.getStatus().intValue(), lineSeparator);
    }
    if (fieldNames.contains("StatusDate"))
    {
      if (timesheet.isNull("StatusDate"))
        writeNull(out, elementName, "StatusDate", lineSeparator);
      else
        writeField(out, elementName, "StatusDate",
                    formatDateTime(timesheet.getStatusDate()), lineSeparator);
    }
    if (fieldNames.contains("TimesheetPeriodObjectId"))
    {
      writeField(out, elementName, "TimesheetPeriodObjectId",
                    timesheet.getTimesheetPeriodObjectId(), lineSeparator);
    }
  }  
  
  /**
   * Returns a fresh copy, so a caller changing the array cannot alter FIELD_NAMES; all 13 names
   * are included.
   */
  @Override
  public String[] getFieldNames()
  {
    int numberOfFields = FIELD_NAMES.length;
    String[] fieldNames = new String[numberOfFields];
    System.arraycopy(FIELD_NAMES, 0, fieldNames, 0, numberOfFields);
    return fieldNames;
  }
  
  /**
   * A new mutable set each call holding the same 13 names.
   */
  @Override
  public Set<String> getFieldNameSet()
    throws BusinessObjectException
  {
    Set<String> fieldNames = new HashSet<String>();
    for (int i=0; i<FIELD_NAMES.length; i++)
      fieldNames.add(FIELD_NAMES[i]);
    
    return fieldNames;
  }


  private static final String TYPE_NAME = "Timesheet";
  /**
   * Names here must match the checks in exportFields; a name only listed here is advertised but
   * never written.
   */
  private static final String[] FIELD_NAMES = new String[] {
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
}
