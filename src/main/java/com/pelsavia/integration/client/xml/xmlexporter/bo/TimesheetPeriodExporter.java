/*
 * Writes one timesheet period as XML child elements, one for each requested name in fields, in the
 * fixed order of the checks in exportFields. CreateDate and LastUpdateDate become nil elements
 * when isNull reports them empty. EndDate and StartDate are passed to processXMLDate with no
 * isNull branch. getFields and getFieldsSet return fresh copies of the seven names in
 * EXPORT_FIELDS.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetPeriod;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.TimesheetPeriodBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * This class represents the TimesheetPeriod element in the Export XML tree.
 */
public class TimesheetPeriodExporter extends TimesheetPeriodBaseExporter
{
  public TimesheetPeriodExporter(Session session, SpacingCache sc)
  {
    // Only forwards the session and spacing cache to the base exporter.
    super(session, sc);
  }

  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // Requires bo to be a TimesheetPeriod; any other type makes the cast throw ClassCastException.
    return ((TimesheetPeriod)bo).getObjectId();
  }
  
  @Override
  protected String getBOName()
  {
    return BONAME;
  }

  /**
   * Call each of the 'getXXX()' methods on the TimesheetPeriod object to export
   * the fields to the Export XML.
   */
  @Override
  protected void exportFields(
    PrintStream ps,
    BusinessObject bo,
    Set<String> fields,
    String strPadding)
      throws ServerException, NetworkException, BusinessObjectException
  {
    // Blocks run in EXPORT_FIELDS order, so a request for {"StartDate", "EndDate"} writes EndDate
    // before StartDate; a name with no block here is ignored.
    TimesheetPeriod timesheetperiod = (TimesheetPeriod)bo;
    if(fields.contains("CreateDate"))
    {
        if(timesheetperiod.isNull("CreateDate"))
          writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
        else
          writeElement(
            ps, strPadding, "CreateDate",
                processXMLDate(timesheetperiod.getCreateDate()),
                  m_sLineSeparator);
    }
    if(fields.contains("CreateUser"))
        writeElement(
          ps,
          strPadding,
          "CreateUser",
          timesheetperiod.getCreateUser(), m_sLineSeparator);
    // Unlike the create and update dates, this field has no isNull branch; the getter's value goes
    // straight into processXMLDate.
    if(fields.contains("EndDate"))
        writeElement(
          ps,
          strPadding,
          "EndDate",
          processXMLDate(timesheetperiod.getEndDate()), m_sLineSeparator);
    if(fields.contains("LastUpdateDate"))
    {
        if(timesheetperiod.isNull("LastUpdateDate"))
          writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
        else
          writeElement(
            ps, strPadding, "LastUpdateDate",
                processXMLDate(timesheetperiod.getLastUpdateDate()),
                  m_sLineSeparator);
    }
    if(fields.contains("LastUpdateUser"))
        writeElement(
          ps,
          strPadding,
          "LastUpdateUser",
          timesheetperiod.getLastUpdateUser(), m_sLineSeparator);
    // ObjectId is both an exported field and the value returned by getObjectId, and both read the
    // same getter.
    if(fields.contains("ObjectId"))
        writeElement(
          ps,
          strPadding,
          "ObjectId",
          timesheetperiod.getObjectId(), m_sLineSeparator);
    if(fields.contains("StartDate"))
        writeElement(
          ps,
          strPadding,
          "StartDate",
          processXMLDate(timesheetperiod.getStartDate()), m_sLineSeparator);
  }

  @Override
  public String[] getFields()
  {
      // re-use the constant that contains the field names
      int iNumFields = EXPORT_FIELDS.length;
      String[] fields = new String[iNumFields];
      // A new array each call, so callers cannot change EXPORT_FIELDS through it; it holds seven
      // names in export order.
      System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
  
      return fields;
  }

  @Override
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
      // re-use the constant that contains the field names
      Set<String> hs = new HashSet<String>();
      // A new unordered HashSet with seven entries on each call; passing it to exportFields
      // requests every field.
      for(int i=0; i < EXPORT_FIELDS.length; i++)
        hs.add(EXPORT_FIELDS[i]);
  
      return hs;
  }

  @Override
  protected String[] getIgnoredFields() {
    // Nothing is excluded for this object; a new empty array is returned each time.
    return new String[] {};
  }


  private static final String BONAME = "TimesheetPeriod";
  /**
   * Must match the set of blocks in exportFields; a name here without a block is offered but never
   * written.
   */
  private static final String[] EXPORT_FIELDS = {
    "CreateDate",
    "CreateUser",
    "EndDate",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "StartDate"
    };
}
