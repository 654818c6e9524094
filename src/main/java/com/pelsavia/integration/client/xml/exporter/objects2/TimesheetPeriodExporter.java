/*
 * Serializes a TimesheetPeriod business object into XML child elements. It extends the exporter of
 * the same simple name in the sibling objects package, hence the fully qualified superclass.
 * writeBusinessObject checks each known name against the requested field set in a fixed order and
 * picks a writer per value type. getSupportedFields returns the seven names in FIELD_NAMES, and
 * getIgnoredFields reports none.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetPeriod;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for TimesheetPeriods.  This implementation serializes TimesheetPeriods
 * to XML. 
 *
 */
public class TimesheetPeriodExporter extends 
  com.pelsavia.integration.client.xml.exporter.objects.TimesheetPeriodExporter
{

  /**
   * Constructor.
   *
   * @param  session  The session
   * @param  spacingCache  The spacing cache
   */
  public TimesheetPeriodExporter(Session session, SpacingCache spacingCache)
  {
    // Hands both arguments to the superclass; the class keeps no instance state of its own.
    super(session, spacingCache);
  }

  /**
   * Get the ObjectId value from the business object.
   *
   * @param  bo  Input business object
   * @return  ObjectId
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // The cast assumes bo is a TimesheetPeriod; any other BusinessObject type fails with
    // ClassCastException.
    return ((TimesheetPeriod)bo).getObjectId();
  }

  /**
   * @return  Element name
   */
  @Override
  protected String getElementName()
  {
    return "TimesheetPeriod";
  }
  
  /**
   * Write the given business object with the given field names.
   *
   * @param  out  Writer
   * @param  bo  Business object
   * @param  fields  Names of fields to serialize
   * @param  strPadding  Padding
   */
  @Override
  protected void writeBusinessObject(PrintStream out, BusinessObject bo,
     Set<String> fields, String strPadding)
     throws ServerException, NetworkException, BusinessObjectException
  {
    // Elements are written in the order of the checks below, alphabetical by name, regardless of
    // how fields iterates. Names that no check matches are silently skipped.
    TimesheetPeriod timesheetPeriod = (TimesheetPeriod)bo;

    if (fields.contains("CreateDate"))
    {
        // Audit fields consult isNull: a null value yields a nil element, otherwise dates pass
        // through formatDateTime and users are written as plain strings.
        if (timesheetPeriod.isNull("CreateDate"))
            writeNilElement(out, strPadding, "CreateDate", lineSeparator);
        else
            writeStringElement(out, strPadding, "CreateDate", 
                               formatDateTime(timesheetPeriod.getCreateDate()),
               lineSeparator);
    }
    if (fields.contains("CreateUser"))
    {
        if (timesheetPeriod.isNull("CreateUser"))
            writeNilElement(out, strPadding, "CreateUser", lineSeparator);
        else
            writeStringElement(out, strPadding, "CreateUser", 
                               timesheetPeriod.getCreateUser(),
                               lineSeparator);
    }
    // The period bounds go straight through formatDateTime to a string element; only the audit
    // fields have a nil branch.
    if (fields.contains("EndDate"))
        writeStringElement(out, strPadding, "EndDate", 
                           formatDateTime(timesheetPeriod.getEndDate()), lineSeparator);
    if (fields.contains("LastUpdateDate"))
    {
        if (timesheetPeriod.isNull("LastUpdateDate"))
            writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
        else
            writeStringElement(out, strPadding, "LastUpdateDate", 
                               formatDateTime(timesheetPeriod.getLastUpdateDate()),
               lineSeparator);
    }
    if (fields.contains("LastUpdateUser"))
    {
        if (timesheetPeriod.isNull("LastUpdateUser"))
            writeNilElement(out, strPadding, "LastUpdateUser", lineSeparator);
        else
            writeStringElement(out, strPadding, "LastUpdateUser", 
                               timesheetPeriod.getLastUpdateUser(),
                               lineSeparator);
    }
    
    // ObjectId uses the dedicated ObjectId writer and is the same value getObjectId returns.
    if (fields.contains("ObjectId"))
        writeObjectIdElement(out, strPadding, "ObjectId",
                             timesheetPeriod.getObjectId(), lineSeparator);

    if (fields.contains("StartDate"))
        writeStringElement(out, strPadding, "StartDate", 
                           formatDateTime(timesheetPeriod.getStartDate()), lineSeparator);
  
  }
  
  /**
   * Each of these seven names has a matching check in writeBusinessObject. The two must change
   * together, or a name is advertised but never written.
   */
  private static final String[] FIELD_NAMES =
  {
    "CreateDate", "CreateUser",
    "EndDate", "LastUpdateDate",
    "LastUpdateUser", "ObjectId", "StartDate"
  };

  /**
   * Get the supported field names.
   *
   * @return  Set of supported field names (Strings)
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // Builds a fresh HashSet on every call, so a caller changing the result leaves FIELD_NAMES and
    // other callers unaffected.
    Set<String> hs = new HashSet<String>();
    for (int i=0; i<FIELD_NAMES.length; i++)
      hs.add(FIELD_NAMES[i]);
    return hs;
  }

  /**
   * Returns a new empty array on each call, so no TimesheetPeriod field name is reported as
   * ignored.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }


}
