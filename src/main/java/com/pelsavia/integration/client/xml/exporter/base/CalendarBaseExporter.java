/*
 * Exports Calendar objects as XML, loaded by ObjectId or by where and order-by clauses through the
 * global object manager, with the same header, collection export and closing-tag sequence as the
 * other exporters. Its exportSpecialFields override adds a StandardWorkWeek element with one entry
 * for each day 1 to 7 and a HolidayOrExceptions element with one entry for each exception date.
 * Work hours arrive as a text string that the two private helpers split on semicolons into ranges
 * and at the first dash into Start and Finish elements, appending seconds to each.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.DetailedWorkHours;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.io.PrintStream;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public abstract class CalendarBaseExporter extends BusinessObjectExporter
{
  protected CalendarBaseExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * @see BusinessObjectExporter#exportByWhereClause(PrintStream, BusinessObject, String[], String, String)
   */
  public void exportByWhereClause(
    PrintStream ps,
    BusinessObject parent, 
    String[] fields, 
    String whereClause, 
    String orderByClause) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The parent argument is unused; calendars are loaded globally.
    processExportCalendars(ps, null, fields, whereClause, orderByClause);
  }

  /**
   * @see BusinessObjectExporter#exportByObjectId(PrintStream, String[], ObjectId[])
   */
  public void exportByObjectId(
    PrintStream ps, 
    String[] fields, 
    ObjectId[] objectIds) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null array would otherwise be taken as a where-clause request, so both null and empty are
    // refused.
    if((objectIds == null) || (objectIds.length == 0))
    {
      throw new BusinessObjectException("At least one ObjectId must be specified.");
    }

    processExportCalendars(ps, objectIds, fields, null, null);
  }
  
  private void processExportCalendars(
    PrintStream ps,
    ObjectId[] objectIds,
    String[] fields, 
    String whereClause, 
    String orderByClause) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    if(m_session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }
    
    if(ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }
      
    Set hsFields = validateFields(
      fields, getFieldsSet(), Calendar.getDefaultXMLExportFields(), false, false
    );

    // Replacing the array with the validated set keeps the load and the export on the same field
    // names.
    fields = (String[])hsFields.toArray(new String[hsFields.size()]);

    try
    {
      writeHeader(ps);

      BOIterator boi = null;
    
      if(objectIds != null)
      {
        boi = Calendar.load(m_session, fields, objectIds);
      }
      else
      {
        boi = m_session.getGlobalObjectManager().loadCalendars(
          fields, whereClause, orderByClause
        );
      }

      exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

      writeRootClosingTag(ps);
    }
    finally
    {
      // Flushed in finally so partial output reaches the stream even if an exception escapes.
      ps.flush();
    }
  }


  /**
   * Exports the standard work week and all holiday or exception
   * days for a Calendar object.
   */
  protected void exportSpecialFields(
    PrintStream ps,
    BusinessObject bo,
    Set fields,
    int iSpacingMultiple) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    Calendar calendar = (Calendar)bo;
    // Children of StandardWorkHours and HolidayOrException both sit two levels below the outer
    // tag, so this padding is computed once and shared by both sections.
    String sPadding = getSpacing(iSpacingMultiple + 2);

    try 
    {
      // Read the first day before writing any tag, so an unloaded field leaves no partial element
      DetailedWorkHours tempdwh = calendar.getStandardDetailedWorkHours(1);

      writeOpeningTag(ps, iSpacingMultiple, "StandardWorkWeek");
      DetailedWorkHours dwh;
      // Days run 1 to 7; day 1 was fetched before the opening tag and is reused rather than read a
      // second time.
      for(int iDayOfWeek = 1; iDayOfWeek <= 7; iDayOfWeek++)
      {
        writeOpeningTag(ps, iSpacingMultiple + 1, "StandardWorkHours");
        writeElement(ps, sPadding, "DayOfWeek", Integer.toString(iDayOfWeek), m_sLineSeparator);
        
        if(iDayOfWeek == 1)
        {
          dwh = tempdwh;
        }
        else
        {
          dwh = calendar.getStandardDetailedWorkHours(iDayOfWeek);
        }
        writeAllWorkTimeElements(ps, iSpacingMultiple + 2, dwh);

        writeClosingTag(ps, iSpacingMultiple + 1, "StandardWorkHours");
      }
      writeClosingTag(ps, iSpacingMultiple, "StandardWorkWeek");
    }
    catch(FieldNotLoadedException ex)
    {
    }

    // A separate try keeps an unloaded holiday field from suppressing the work week already
    // written, and an unloaded week from suppressing the holidays.
    try
    {
      List heDates = calendar.getHolidayExceptionDates();
      int iNumHolidaysOrExceptions = heDates.size();
      // An empty list writes nothing, not even an empty HolidayOrExceptions wrapper.
      if(iNumHolidaysOrExceptions > 0)
      {
        writeOpeningTag(ps, iSpacingMultiple, "HolidayOrExceptions");
        for(int i = 0; i < iNumHolidaysOrExceptions; i++)
        {
          Date date = (Date)heDates.get(i);
          
          writeOpeningTag(ps, iSpacingMultiple + 1, "HolidayOrException");
          // The date is rewrapped as a java.sql.Date with the same millisecond value before
          // XSDHelper formats it.
          writeElement(
            ps,
            sPadding,
            "Date",
            XSDHelper.getStringFromDate(
              new java.sql.Date(date.getTime())
            ),
            m_sLineSeparator
          );

          DetailedWorkHours dwh = calendar.getDetailedWorkHours(date);
          writeAllWorkTimeElements(ps, iSpacingMultiple + 2, dwh);

          writeClosingTag(ps, iSpacingMultiple + 1, "HolidayOrException");
        }
        writeClosingTag(ps, iSpacingMultiple, "HolidayOrExceptions");
      }
    }
    catch(FieldNotLoadedException ex)
    {
    }
  }

  /**
   * A blank time string yields a single nil WorkTime, a string without semicolons is treated as
   * one range, and otherwise each semicolon-separated piece is trimmed and written alone; for
   * example "08:00-12:00;13:00-17:00" produces two WorkTime elements.
   */
  private void writeAllWorkTimeElements(
    PrintStream ps, 
    int iSpacing,
    DetailedWorkHours dwh)
  {
    String s = dwh.getTimeString().trim();

    if(s.length() == 0)
    {
      String sPadding = getSpacing(iSpacing);
      writeNilElement(ps, sPadding, "WorkTime", m_sLineSeparator);
      return;
    }

    if(s.indexOf((int)';') == -1)
    {
      writeSingleWorkTimeElement(ps, iSpacing, s);
    }
    else
    {
      StringTokenizer st = new StringTokenizer(s, ";");
      while(st.hasMoreTokens())
      {
        writeSingleWorkTimeElement(ps, iSpacing, st.nextToken().trim());
      }
    }
  }

  /**
   * Splits a range at its first dash and appends ":00" to both sides, so "08:00-12:00" gives Start
   * "08:00:00" and Finish "12:00:00". A piece with no dash, or with the dash as its first or last
   * character, writes nothing, so such a range leaves no empty WorkTime behind.
   */
  private void writeSingleWorkTimeElement(
    PrintStream ps, 
    int iSpacing,
    String sWorkTime)
  {
    int iM = sWorkTime.indexOf((int)'-');
    if( (iM == -1) || 
        (iM == 0) || 
        (iM == (sWorkTime.length() - 1)) ) 
    {
      return;
    }
      
    String sStart = sWorkTime.substring(0, iM).trim() + ":00";
    String sFinish = sWorkTime.substring(iM+1).trim() + ":00";

    writeOpeningTag(ps, iSpacing, "WorkTime");
    String sPadding = getSpacing(iSpacing + 1);
    writeElement(ps, sPadding, "Start", sStart, m_sLineSeparator);
    writeElement(ps, sPadding, "Finish", sFinish, m_sLineSeparator);
    writeClosingTag(ps, iSpacing, "WorkTime");
  }
}
