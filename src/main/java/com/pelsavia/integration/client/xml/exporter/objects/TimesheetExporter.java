/*
 * Writes the XML elements for one timesheet record inside a shared exporter framework: the base
 * class drives the export and calls back here for the object id, the type name, the ignored fields
 * and the per-field output. exportFields writes only the fields in the requested set, always in
 * the fixed order of its if blocks, and for each one chooses either a nil element or an element
 * with a value. getFields and getFieldsSet expose the same thirteen names from FIELD_NAMES, the
 * first as a fresh array copy and the second as a fresh HashSet.
 */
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

public class TimesheetExporter extends TimesheetBaseExporter
{   
  /**
   * Passes the session and spacing cache straight to the base class; this class holds no instance
   * state of its own, only the two static constants.
   */
  public TimesheetExporter(Session session, SpacingCache header) 
  {
    super(session, header);
  }
  
  @Override
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    // The cast assumes the caller only hands in Timesheet objects; any other BusinessObject throws
    // ClassCastException here.
    Timesheet timesheet = (Timesheet) bo;
    return timesheet.getObjectId();
  }

  @Override
  protected String getBOName() 
  {
    // TYPE_NAME is "Timesheet", the name the base class gets for this object type.
    return TYPE_NAME;
  }
  
  @Override
  protected String[] getIgnoredFields() 
  {
    // An empty array means that no name in FIELD_NAMES is excluded from export.
    return new String[0];
  }

  @Override
  protected void exportFields( PrintStream out,
                               BusinessObject bo,
                               Set<String> fieldNames,
                               String elementName )
    throws ServerException, NetworkException, BusinessObjectException 
  {
    Timesheet timesheet = (Timesheet) bo;
    // Each block is skipped entirely when its name is absent, so an empty fieldNames writes
    // nothing, and the output order follows these blocks rather than the set's iteration order.
    if (fieldNames.contains("CreateDate"))
    {
      // A null value becomes a nil element instead of being left out, so each requested field that
      // has a nil branch yields exactly one element.
      if (timesheet.isNull("CreateDate"))
        writeNilElement(out, elementName, "CreateDate", m_sLineSeparator);
      else
        writeElement(out, elementName, "CreateDate",
                    processXMLDate(timesheet.getCreateDate()), m_sLineSeparator);
    }
    if (fieldNames.contains("CreateUser"))
    {
      if (timesheet.isNull("CreateUser"))
        writeNilElement(out, elementName, "CreateUser", m_sLineSeparator);
      else
        writeElement(out, elementName, "CreateUser",
                    timesheet.getCreateUser(), m_sLineSeparator);
    }
    if (fieldNames.contains("IsDaily"))
    {
      if (timesheet.isNull("IsDaily"))
        writeNilElement(out, elementName, "IsDaily", m_sLineSeparator);
      else
        writeElement(out, elementName, "IsDaily",
                    timesheet.getIsDaily(), m_sLineSeparator);
    }
    // This date goes through processXMLDate before it is written, as do CreateDate, LastUpdateDate
    // and StatusDate.
    if (fieldNames.contains("LastReceivedDate"))
    {
      if (timesheet.isNull("LastReceivedDate"))
        writeNilElement(out, elementName, "LastReceivedDate", m_sLineSeparator);
      else
        writeElement(out, elementName, "LastReceivedDate",
                    processXMLDate(timesheet.getLastReceivedDate()), m_sLineSeparator);
    }
    if (fieldNames.contains("LastUpdateDate"))
    {
      if (timesheet.isNull("LastUpdateDate"))
        writeNilElement(out, elementName, "LastUpdateDate", m_sLineSeparator);
      else
        writeElement(out, elementName, "LastUpdateDate",
                    processXMLDate(timesheet.getLastUpdateDate()), m_sLineSeparator);
    }
    if (fieldNames.contains("LastUpdateUser"))
    {
      if (timesheet.isNull("LastUpdateUser"))
        writeNilElement(out, elementName, "LastUpdateUser", m_sLineSeparator);
      else
        writeElement(out, elementName, "LastUpdateUser",
                    timesheet.getLastUpdateUser(), m_sLineSeparator);
    }
    if (fieldNames.contains("Notes"))
    {
      if (timesheet.isNull("Notes"))
        writeNilElement(out, elementName, "Notes", m_sLineSeparator);
      else
        writeElement(out, elementName, "Notes",
                    timesheet.getNotes(), m_sLineSeparator);
    }
    if (fieldNames.contains("ResourceId"))
    {
      // ResourceId, like ResourceObjectId and TimesheetPeriodObjectId below, has no isNull branch,
      // so whatever the getter returns goes straight to writeElement once the name is requested.
      writeElement(out, elementName, "ResourceId",
                    timesheet.getResourceId(), m_sLineSeparator);
    }
    if (fieldNames.contains("ResourceName"))
    {
      if (timesheet.isNull("ResourceName"))
        writeNilElement(out, elementName, "ResourceName", m_sLineSeparator);
      else
        writeElement(out, elementName, "ResourceName",
                    timesheet.getResourceName(), m_sLineSeparator);
    }
    if (fieldNames.contains("ResourceObjectId"))
    {
      writeElement(out, elementName, "ResourceObjectId",
                    timesheet.getResourceObjectId(), m_sLineSeparator);
    }
    if (fieldNames.contains("Status"))
    {
      // Status is written as its int value; intValue() is reached only when isNull has returned
      // false.
      if (timesheet.isNull("Status"))
        writeNilElement(out, elementName, "Status", m_sLineSeparator);
      else
        writeElement(out, elementName, "Status",
                    timesheet.getStatus().intValue(), m_sLineSeparator);
    }
    if (fieldNames.contains("StatusDate"))
    {
      if (timesheet.isNull("StatusDate"))
        writeNilElement(out, elementName, "StatusDate", m_sLineSeparator);
      else
        writeElement(out, elementName, "StatusDate",
                    processXMLDate(timesheet.getStatusDate()), m_sLineSeparator);
    }
    if (fieldNames.contains("TimesheetPeriodObjectId"))
    {
      writeElement(out, elementName, "TimesheetPeriodObjectId",
                    timesheet.getTimesheetPeriodObjectId(), m_sLineSeparator);
    }
  }  
  
  @Override
  public String[] getFields()
  {
    int numberOfFields = FIELD_NAMES.length;
    String[] fieldNames = new String[numberOfFields];
    // Copying keeps callers from altering the shared static FIELD_NAMES array; for example,
    // changing index 0 of the result still leaves "CreateDate" in FIELD_NAMES.
    System.arraycopy(FIELD_NAMES, 0, fieldNames, 0, numberOfFields);
    return fieldNames;
  }
  
  @Override
  public Set<String> getFieldsSet()
    throws BusinessObjectException
  {
    // A new set is built on each call, so callers may change it freely; it ends up with 13 entries
    // because FIELD_NAMES holds 13 distinct names.
    Set<String> fieldNames = new HashSet<String>();
    for (int i=0; i<FIELD_NAMES.length; i++)
      fieldNames.add(FIELD_NAMES[i]);
    
    return fieldNames;
  }


  private static final String TYPE_NAME = "Timesheet";
  /**
   * The order here matches the blocks in exportFields; a new field needs both an entry here and a
   * block there, or it is either never listed or never written.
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
