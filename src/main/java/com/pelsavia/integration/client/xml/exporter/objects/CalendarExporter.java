package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.DetailedWorkHours;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.io.PrintStream;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
  * Exports Calendar objects to an XML InstanceDocument.
  */
public abstract class CalendarExporter extends AbstractXMLExporter
{
  protected CalendarExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
    * Exports Calendars by criteria to an XML InstanceDocument.
    *
    * @param ps
    *   Stream to receive exported data.
    * @param parentObject
    *   Unused.
    * @param fields
    *   Field names to use as element nodes. Specify null to use default set.
    * @param whereClause
    *   Clause to use for filtering Calendars. Specify null to export all.
    * @param orderByClause
    *   Clause to use for ordering exported data.
    *
    * @throws com.pelsavia.integration.network.NetworkException
    *   If communication with the server fails.
    * @throws com.pelsavia.ServerException
    *   thrown by the distant server.
    * @throws com.pelsavia.integration.client.bo.BusinessObjectException
    *   If illegal method or data was used.
    * @throws IllegalArgumentException
    *   If the session or the stream is null.
    */
  @Override
  public void exportByWhereClause(
    PrintStream ps,
    BusinessObject parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null id array makes exportCalendars load by whereClause and orderByClause instead of by
    // ids.
    exportCalendars(ps, (ObjectId[])null, fields, whereClause, orderByClause);
  }

  /**
    * Exports Calendars by Object Ids to an XML InstanceDocument.
    *
    * @param ps
    *   Stream to receive exported data.
    * @param fields
    *   Field names to use as element nodes. Specify null to use default set.
    * @param objectIds
    *   Object ids of the objects to be exported.
    *
    * @throws com.pelsavia.integration.network.NetworkException
    *   If communication with the server fails.
    * @throws com.pelsavia.ServerException
    *   thrown by the distant server.
    * @throws com.pelsavia.integration.client.bo.BusinessObjectException
    *   If no object id is given, or illegal method or data was used.
    * @throws IllegalArgumentException
    *   If the session or the stream is null.
    */
  @Override
  public void exportByObjectIds(
    PrintStream ps,
    String[] fields,
    ObjectId[] objectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Null or empty ids are rejected here because a null array passed on would switch
    // exportCalendars to the where-clause path and export by criteria instead.
    if((objectIds == null) || (objectIds.length == 0))
      throw new BusinessObjectException("At least one ObjectId must be specified.");
    
    exportCalendars(ps, objectIds, fields, null, null);
  }
  
  /**
   * Shared by both entry points. Non-null objectIds loads those ids and ignores whereClause and
   * orderByClause. Both checks run before the header, so a bad session or stream writes nothing.
   */
  private void exportCalendars(
    java.io.PrintStream ps,
    ObjectId[] objectIds,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws ServerException, NetworkException, BusinessObjectException
  {
    //
    // Ensure session and stream validity.
    //
    if(this.session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }
    if(ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    //
    // Resolve the field list.
    //
    Set<String> hsFields = selectFields(
      fields,
      getSupportedFields(),
      Calendar.getDefaultXMLExportFields(),
      false,
      false);
    // The load requests exactly the resolved set, so every field writeChildFields or exportAll
    // reads was asked for.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      //
      // Header and root element.
      //
      writeXmlHeader(ps);

      //
      // Results.
      //
      BOIterator<Calendar> bois;

      if(objectIds != null)
        bois = Calendar.load(this.session, fields, objectIds);
      else
        bois = this.session.getGlobalObjectManager().loadCalendars(fields, whereClause, orderByClause);

      exportAll(
        ps,
        bois,
        1,
        hsFields,
        null);

      //
      // Close root element.
      //
      writeRootClose(ps);
    }
    finally
    {
      // Flushed in finally so output already written reaches the stream even when loading or
      // writing throws.
      ps.flush();
    }
  }

  @Override
  protected void writeChildFields(
    PrintStream ps,
    BusinessObject bo,
    Set<String> fields,
    int indentSpaces)
    throws ServerException, NetworkException,
      BusinessObjectException
  {
    Calendar calendar = (Calendar)bo;

    // Two levels below indentSpaces, matching the children of StandardWorkHours and
    // HolidayOrException.
    String sPadding = padding(indentSpaces + 2);

    // A FieldNotLoadedException here skips the standard work week and still lets holidays and
    // exceptions be written.
    try
    {
      // Day 1 is loaded before anything is written, so a field that is not
      // loaded leaves no partial work week; the result is reused in the loop.
      DetailedWorkHours tempdwh = calendar.getStandardDetailedWorkHours(1);

      writeOpenTag(ps, indentSpaces, "StandardWorkWeek");

      // Days are numbered 1 through 7, and each one gets its own StandardWorkHours with a
      // DayOfWeek element.
      for (int iDayOfWeek = 1; iDayOfWeek <= 7; iDayOfWeek++)
      {
	    writeOpenTag(ps, indentSpaces + 1, "StandardWorkHours");
	    writeStringElement(ps, sPadding, "DayOfWeek", Integer.toString(iDayOfWeek), this.lineSeparator);
	    DetailedWorkHours dwh = iDayOfWeek == 1 ? tempdwh :
                calendar.getStandardDetailedWorkHours(iDayOfWeek);
	    writeDetailedWorkHours(ps, indentSpaces + 2, dwh);
	    writeCloseTag(ps, indentSpaces + 1, "StandardWorkHours");
      }
      writeCloseTag(ps, indentSpaces, "StandardWorkWeek");
    }
    catch (FieldNotLoadedException e)
    {
    }

    try
    {
      List<Date> heDates = calendar.getHolidayExceptionDates();
      int iNumHolidaysOrExceptions = heDates.size();

      // An empty list writes no HolidayOrExceptions element at all, unlike an empty day, which
      // still writes a nil WorkTime.
      if (iNumHolidaysOrExceptions > 0)
      {
	    writeOpenTag(ps, indentSpaces, "HolidayOrExceptions");

	    for(int i = 0; i < iNumHolidaysOrExceptions; i++)
	    {
	      Date d = heDates.get(i);
	      writeOpenTag(ps, indentSpaces + 1, "HolidayOrException");
	      writeStringElement(ps, sPadding, "Date", XSDHelper.getStringFromDate(new java.sql.Date(d.getTime())), this.lineSeparator);
	      // These are the work hours for that specific date, not the weekday's standard hours.
	      DetailedWorkHours dwh = calendar.getDetailedWorkHours(d);
	      writeDetailedWorkHours(ps, indentSpaces + 2, dwh);
	      writeCloseTag(ps, indentSpaces + 1, "HolidayOrException");
	    }

	    writeCloseTag(ps, indentSpaces, "HolidayOrExceptions");
      }
    }
    catch (FieldNotLoadedException e)
    {
    }
  }

  private void writeDetailedWorkHours(PrintStream ps, int indentSpaces, DetailedWorkHours dwh)
  {
    // After trimming, an empty time string means no work. It is written as one nil WorkTime, so
    // the day is still present.
    String s = dwh.getTimeString().trim();

    if (s.length() == 0)
    {
      String sPadding = padding(indentSpaces);
      writeNilElement(ps, sPadding, "WorkTime", this.lineSeparator);
    }
    else
    {
      // Each ';'-separated range becomes its own WorkTime. For example, "08:00-12:00;13:00-17:00"
      // gives two. StringTokenizer skips empty tokens.
      if (s.indexOf(';') == -1)
      {
        writeWorkTime(ps, indentSpaces, s);
      }
      else
      {
        StringTokenizer st = new StringTokenizer(s, ";");
        while (st.hasMoreTokens())
        {
          writeWorkTime(ps, indentSpaces, st.nextToken().trim());
        }
      }
    }
  }

  private void writeWorkTime(PrintStream ps, int indentSpaces, String sWorkTime)
  {
    int iM = sWorkTime.indexOf('-');
    // A range with no '-', or with '-' first or last, is dropped silently. If every range is
    // dropped, the day gets no WorkTime element.
    if (iM == -1 || iM == 0 || iM == (sWorkTime.length() - 1))
    {
      // invalid work time entry
      return;
    }
    // For example, "08:00-12:00" gives Start "08:00:00" and Finish "12:00:00".
    String sStart = sWorkTime.substring(0,iM).trim() + ":00";
    String sFinish = sWorkTime.substring(iM+1).trim() + ":00";

    writeOpenTag(ps, indentSpaces, "WorkTime");
    String sPadding = padding(indentSpaces + 1);
    writeStringElement(ps, sPadding, "Start", sStart, this.lineSeparator);
    writeStringElement(ps, sPadding, "Finish", sFinish, this.lineSeparator);
    writeCloseTag(ps, indentSpaces, "WorkTime");
  }
}
