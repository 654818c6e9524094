/*
 * Writes one timesheet as XML child elements. The caller passes a stream, the object, the set of
 * requested field names and an indent, and exportFields writes one element for each requested name
 * it recognises. Output order follows the fixed chain of checks, not the order of the set, and
 * names outside that chain are skipped. A date that isNull reports empty becomes a nil element;
 * any other date is formatted by processXMLDate. getFields and getFieldsSet each return a fresh
 * copy of the thirteen names in EXPORT_FIELDS.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Timesheet;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.TimesheetBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * This class represents the Timesheet element in the Export XML tree.
 */
public class TimesheetExporter extends TimesheetBaseExporter
{
  /**
   * Hands the session and spacing cache straight to the base exporter; this class holds no
   * instance state of its own, only the static constants below.
   */
  public TimesheetExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * The cast requires bo to be a Timesheet, and any other BusinessObject throws ClassCastException
   * before the id is read; the id comes from the object even though ObjectId is not one of the
   * exported fields.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((Timesheet)bo).getObjectId();
  }
  
  /**
   * Always the constant "Timesheet" held in BONAME.
   */
  @Override
  protected String getBOName()
  {
    return BONAME;
  }

  /**
   * Call each of the 'getXXX()' methods on the Timesheet object to export the
   * fields to the Export XML.
   */
  @Override
  protected void exportFields(
    PrintStream ps,
    BusinessObject bo,
    Set<String> fields,
    String strPadding)
      throws ServerException, NetworkException, BusinessObjectException
  {
    // Each block below tests its exact name in fields, so with fields {"Notes", "CreateDate"}
    // CreateDate is written first, Notes second, and nothing else is written.
    Timesheet timesheet = (Timesheet)bo;
    if(fields.contains("CreateDate"))
    {
        // The isNull check runs before the getter, so processXMLDate only receives a date that is
        // set, and a requested but empty date still produces an element through writeNilElement.
        if(timesheet.isNull("CreateDate"))
          writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
        else
          writeElement(
            ps, strPadding, "CreateDate",
                processXMLDate(timesheet.getCreateDate()),
                  m_sLineSeparator);
    }
    if(fields.contains("CreateUser"))
        writeElement(
          ps,
          strPadding,
          "CreateUser",
          timesheet.getCreateUser(), m_sLineSeparator);
    if(fields.contains("IsDaily"))
        writeElement(
          ps,
          strPadding,
          "IsDaily",
          timesheet.getIsDaily(), m_sLineSeparator);
    if(fields.contains("LastReceivedDate"))
    {
        if(timesheet.isNull("LastReceivedDate"))
          writeNilElement(ps, strPadding, "LastReceivedDate", m_sLineSeparator);
        else
          writeElement(
            ps, strPadding, "LastReceivedDate",
                processXMLDate(timesheet.getLastReceivedDate()),
                  m_sLineSeparator);
    }
    if(fields.contains("LastUpdateDate"))
    {
        if(timesheet.isNull("LastUpdateDate"))
          writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
        else
          writeElement(
            ps, strPadding, "LastUpdateDate",
                processXMLDate(timesheet.getLastUpdateDate()),
                  m_sLineSeparator);
    }
    if(fields.contains("LastUpdateUser"))
        writeElement(
          ps,
          strPadding,
          "LastUpdateUser",
          timesheet.getLastUpdateUser(), m_sLineSeparator);
    if(fields.contains("Notes"))
        writeElement(
          ps,
          strPadding,
          "Notes",
          timesheet.getNotes(), m_sLineSeparator);
    if(fields.contains("ResourceId"))
        writeElement(
          ps,
          strPadding,
          "ResourceId",
          timesheet.getResourceId(), m_sLineSeparator);
    if(fields.contains("ResourceName"))
        writeElement(
          ps,
          strPadding,
          "ResourceName",
          timesheet.getResourceName(), m_sLineSeparator);
    if(fields.contains("ResourceObjectId"))
        writeElement(
          ps,
          strPadding,
          "ResourceObjectId",
          timesheet.getResourceObjectId(), m_sLineSeparator);
    // Status goes through writeEnumElement as the description text of the value returned by
    // getStatus.
    if(fields.contains("Status"))
        writeEnumElement(
          ps,
          strPadding,
          "Status",
          timesheet.getStatus().getDescription(), m_sLineSeparator);
    if(fields.contains("StatusDate"))
    {
        if(timesheet.isNull("StatusDate"))
          writeNilElement(ps, strPadding, "StatusDate", m_sLineSeparator);
        else
          writeElement(
            ps, strPadding, "StatusDate",
                processXMLDate(timesheet.getStatusDate()),
                    m_sLineSeparator);
    }
    if(fields.contains("TimesheetPeriodObjectId"))
        writeElement(
          ps,
          strPadding,
          "TimesheetPeriodObjectId",
          timesheet.getTimesheetPeriodObjectId(), m_sLineSeparator);
  }

  /**
   * Copies EXPORT_FIELDS into a new array, so a caller that edits the result cannot change the
   * shared static list; the copy keeps the same thirteen names in export order.
   */
  @Override
  public String[] getFields()
  {
      // re-use the constant that contains the field names
      int iNumFields = EXPORT_FIELDS.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
  
      return fields;
  }

  /**
   * A new HashSet is built on each call and drops the array's order; since EXPORT_FIELDS has no
   * duplicates it ends with thirteen entries, and passing it as fields to exportFields writes
   * every element.
   */
  @Override
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
      // re-use the constant that contains the field names
      Set<String> hs = new HashSet<String>();
      for(int i=0; i < EXPORT_FIELDS.length; i++)
        hs.add(EXPORT_FIELDS[i]);
  
      return hs;
  }

  /**
   * No field is excluded; each call returns a new empty array.
   */
  @Override
  protected String[] getIgnoredFields() {
    return new String[] {};
  }


  private static final String BONAME = "Timesheet";
  /**
   * Kept in the same order as the checks in exportFields; a new field needs both an entry here and
   * a matching block there, or it is either never offered or never written.
   */
  private static final String[] EXPORT_FIELDS = {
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
    "TimesheetPeriodObjectId"
    };
}
