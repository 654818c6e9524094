/*
 * Writes a Calendar business object as XML child elements to a PrintStream, one element per
 * requested field name. exportFields runs through a fixed series of field checks. Fields the
 * object reports as null become nil elements, dates pass through processXMLDate, and the Type enum
 * is written by its integer value. EXPORT_FIELDS is the one list behind both getFields and
 * getFieldsSet, and each of its fifteen names has a matching branch in exportFields, so the set
 * from getFieldsSet asks for every element.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.CalendarBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class CalendarExporter extends CalendarBaseExporter
{
  public CalendarExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }  

  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    return ((Calendar) bo).getObjectId();
  }    
  
  protected String getBOName()
  { 
    return BONAME; 
  }

  /**
   * Output order comes from the order of the if-blocks, not from the iteration order of fields, so
   * fields = {"Name", "CreateDate"} writes CreateDate before Name. Names must match exactly: a
   * name with no branch here is skipped, and an empty set writes nothing. Each element is indented
   * by strPadding and ended with the inherited m_sLineSeparator.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
  {      
    // The cast throws ClassCastException if bo is not a Calendar.
    Calendar calendar = (Calendar)bo;
    
    //===========================================================
    // WRITE FIELDS 
    //===========================================================
    if(fields.contains("BaseCalendarObjectId"))
    {
      // Nullable fields are tested with isNull by name before their getter is called, so an unset
      // value is written as a nil element.
      if(calendar.isNull("BaseCalendarObjectId"))
        writeNilElement(ps, strPadding, "BaseCalendarObjectId", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "BaseCalendarObjectId", calendar.getBaseCalendarObjectId(), m_sLineSeparator);
    }
    
    if(fields.contains("CreateDate"))
    {
      // processXMLDate converts the date before writing, and LastUpdateDate goes through the same
      // conversion.
      if(calendar.isNull("CreateDate"))
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "CreateDate", processXMLDate(calendar.getCreateDate()), m_sLineSeparator);
    }
    
    if(fields.contains("CreateUser"))
    {
      if(calendar.isNull("CreateUser"))
        writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "CreateUser", calendar.getCreateUser(), m_sLineSeparator);
    }
    
    // The four Hours fields, IsDefault, Name, ObjectId and Type have no isNull test here and are
    // only ever written as value elements, never as nil.
    if(fields.contains("HoursPerDay"))
    {
      writeElement(ps, strPadding, "HoursPerDay", calendar.getHoursPerDay(), m_sLineSeparator);
    }    
    
    if(fields.contains("HoursPerMonth"))
    {
      writeElement(ps, strPadding, "HoursPerMonth", calendar.getHoursPerMonth(), m_sLineSeparator);
    }    
    
    if(fields.contains("HoursPerWeek"))
    {
      writeElement(ps, strPadding, "HoursPerWeek", calendar.getHoursPerWeek(), m_sLineSeparator);
    }    
    
    if(fields.contains("HoursPerYear"))
    {
      writeElement(ps, strPadding, "HoursPerYear", calendar.getHoursPerYear(), m_sLineSeparator);
    }    
    
    if(fields.contains("IsBaseline"))
    {
      if(calendar.isNull("IsBaseline"))
        writeNilElement(ps, strPadding, "IsBaseline", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "IsBaseline", calendar.getIsBaseline(), m_sLineSeparator);
    }
    
    if(fields.contains("IsDefault"))
    {
      writeElement(ps, strPadding, "IsDefault", calendar.getIsDefault(), m_sLineSeparator);
    }
    
    if(fields.contains("LastUpdateDate"))
    {
      if(calendar.isNull("LastUpdateDate"))
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(calendar.getLastUpdateDate()), m_sLineSeparator);
    }
    
    if(fields.contains("LastUpdateUser"))
    {
      if(calendar.isNull("LastUpdateUser"))
        writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "LastUpdateUser", calendar.getLastUpdateUser(), m_sLineSeparator);
    }
    
    if(fields.contains("Name"))
    {
      writeElement(ps, strPadding, "Name", calendar.getName(), m_sLineSeparator);
    }
    
    if(fields.contains("ObjectId"))
    {
      writeElement(ps, strPadding, "ObjectId", calendar.getObjectId(), m_sLineSeparator);
    }
    
    if(fields.contains("ProjectObjectId"))
    {
      if(calendar.isNull("ProjectObjectId"))
        writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "ProjectObjectId", calendar.getProjectObjectId(), m_sLineSeparator);
    }
    
    if(fields.contains("Type"))
    {
      // writeEnumElement receives the enum's int value from intValue(), not its name.
      writeEnumElement(ps, strPadding, "Type", calendar.getType().intValue(), m_sLineSeparator);
    }
    
  }
      
  private static final String BONAME = "Calendar";
    
  /**
   * Returns a fresh copy on each call, so a caller that edits the array cannot change the shared
   * static EXPORT_FIELDS.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Builds a new unordered HashSet on each call; its lack of order does not matter, because
   * exportFields sets the output order itself.
   */
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for (int i = 0; i < EXPORT_FIELDS.length; i++)
      hs.add(EXPORT_FIELDS[i]);
    return hs;
  }

  /**
   * A name added here without a branch in exportFields would be listed but never written, so the
   * two must change together.
   */
  private static final String[] EXPORT_FIELDS = 
  {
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
   * An empty array: no field of this type is marked as ignored.
   */
  protected String[] getIgnoredFields()
  {
    return new String[]{};   
  }
}
