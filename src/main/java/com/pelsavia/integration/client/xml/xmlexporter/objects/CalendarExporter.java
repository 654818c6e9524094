/*
 * Exports calendars as XML. export checks its inputs, resolves the fields, loads calendars through
 * the enterprise load manager and writes each one between a header and footer. For each calendar,
 * writeDetails adds a StandardWorkWeek of seven StandardWorkHours entries and a
 * HolidayOrExceptions list. Both sections turn a DetailedWorkHours into WorkTime elements through
 * writeWorkHours, which splits the time string into ranges and passes each one to
 * writeWorkTimeRange. Each section catches FieldNotLoadedException on its own, so a missing field
 * in one section does not suppress the other.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.DetailedWorkHours;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.DayOfWeekHelper;
import com.pelsavia.integration.util.XSDHelper;

import java.io.PrintStream;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public abstract class CalendarExporter extends BusinessObjectXmlExporter
{
    protected CalendarExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    public void export(
        PrintStream ps,
        String[] fields,
        String sWhereClause, 
        String sOrderBy
        ) throws ServerException, NetworkException, BusinessObjectException
    {
        exportRecords(ps, fields, sWhereClause, sOrderBy);
    }
    
    private void exportRecords(
        PrintStream ps,
        String[] fields,
        String sWhereClause, 
        String sOrderBy
        ) throws ServerException, NetworkException, BusinessObjectException
    {
        // These checks run before any output is written.
        if (session ==null)
            throw new IllegalArgumentException("Session may not be null.");
        
        if (ps ==null)
            throw new IllegalArgumentException("PrintStream may not be null.");
        
        Set<String> hsFields = resolveFields(
            fields,
            getSupportedFields(),
            Calendar.getWritableFields(),
            false,
            false);

        // The load call takes an array, filled in the resolved set's iteration order.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeXmlHeader(ps);
            
            BOIterator<Calendar> boi =
                session.getEnterpriseLoadManager().loadCalendars(
                    fields,
                    sWhereClause,
                    sOrderBy);

            // Write out Calendar(s)
            writeObjects(ps, boi, 1, hsFields, null);

            writeXmlFooter(ps);
        }
        finally
        {
            // This runs on success or failure, so whatever was written is flushed; after a failure
            // the footer is absent.
            ps.flush();
        }
    }

    @Override
    protected void writeDetails(
        PrintStream ps,
        BusinessObject bo,
        Set<String> fields,
        int iSpacingMultiple
        ) throws ServerException, NetworkException, BusinessObjectException
    {
        Calendar calendar = (Calendar)bo;
        
        // This padding is for the children of StandardWorkHours and HolidayOrException, which sit
        // one level below those tags. For example, with iSpacingMultiple 1 the wrapper is at 1,
        // each entry at 2, and DayOfWeek or Date at 3.
        String sPadding = getPadding(iSpacingMultiple + 2);

        // The first day is fetched before any output, so a field that is not loaded writes nothing
        try
        {
            DetailedWorkHours tempdwh = calendar.getStandardDetailedWorkHours(1);
                        
            writeOpenTag(ps, iSpacingMultiple, "StandardWorkWeek");
            
            // Days run from 1 through 7, and DayOfWeekHelper names each one, so a week that loads
            // fully always has seven entries.
            for (int iDayOfWeek=1; iDayOfWeek<=7; iDayOfWeek++)
            {
                writeOpenTag(ps, iSpacingMultiple + 1, "StandardWorkHours");
                writeStringElement(ps, sPadding, "DayOfWeek", DayOfWeekHelper.toString(iDayOfWeek),
                    lineSeparator);

                DetailedWorkHours dwh;
                
                // Day 1 reuses the value fetched before the loop instead of loading it a second
                // time.
                if (iDayOfWeek == 1)
                {
                    dwh = tempdwh;
                }
                else
                {
                    dwh = calendar.getStandardDetailedWorkHours(iDayOfWeek);
                }
                
                writeWorkHours(ps, iSpacingMultiple + 2, dwh);
                
                writeCloseTag(ps, iSpacingMultiple + 1, "StandardWorkHours");
            }
            
            writeCloseTag(ps, iSpacingMultiple, "StandardWorkWeek");
        }
        catch (FieldNotLoadedException e)
        {
            // nothing to output
        }
        
        try
        {
            List<java.util.Date> heDates = calendar.getHolidayExceptionDates();
            int iNumHolidaysOrExceptions = heDates.size();

            // An empty list writes no HolidayOrExceptions element at all.
            if (iNumHolidaysOrExceptions > 0)
            {
                writeOpenTag(ps, iSpacingMultiple, "HolidayOrExceptions");

                for (int i=0; i<iNumHolidaysOrExceptions; i++)
                {
                    java.util.Date date = heDates.get(i);
                    
                    writeOpenTag(ps, iSpacingMultiple + 1, "HolidayOrException");
                    // The date is wrapped in a java.sql.Date with the same millisecond value
                    // before it is formatted.
                    writeStringElement(ps, sPadding, "Date", XSDHelper.getStringFromDate(
                        new java.sql.Date(date.getTime())), lineSeparator);

                    // These are the hours for this specific date, written in the same WorkTime
                    // layout as the standard week.
                    DetailedWorkHours dwh = calendar.getDetailedWorkHours(date);
                    writeWorkHours(ps, iSpacingMultiple + 2, dwh);

                    writeCloseTag(ps, iSpacingMultiple + 1, "HolidayOrException");
                }

                writeCloseTag(ps, iSpacingMultiple, "HolidayOrExceptions");
            }
        }
        catch (FieldNotLoadedException e)
        {
            // nothing to output
        }
    }
    
    /**
     * Writes the WorkTime elements for one DetailedWorkHours. A blank time string becomes a single
     * nil WorkTime; a string without ';' is one range; a ';'-separated string gives one range per
     * trimmed token. StringTokenizer skips empty tokens, so a trailing or doubled ';' adds
     * nothing.
     */
    private void writeWorkHours(PrintStream ps, int iSpacing, DetailedWorkHours dwh)
    {
        String s = dwh.getTimeString().trim();
        
        if (s.length() == 0)
        {
            String sPadding = getPadding(iSpacing);
            writeNilElement(ps, sPadding, "WorkTime", lineSeparator);
            return;
        }
        
        if (s.indexOf(';') == -1)
        {
            writeWorkTimeRange(ps, iSpacing, s);
        }
        else
        {
            StringTokenizer st = new StringTokenizer(s, ";");
            
            while (st.hasMoreTokens())
            {
                writeWorkTimeRange(ps, iSpacing, st.nextToken().trim());
            }
        }
    }
    
    /**
     * Turns one start-finish range into a WorkTime element with Start and Finish children,
     * appending ':00' to each trimmed side. For example, '08:00 - 12:00' splits at index 6 into
     * Start 08:00:00 and Finish 12:00:00. Only the first '-' is used as the split point.
     */
    private void writeWorkTimeRange(PrintStream ps, int iSpacing, String sWorkTime)
    {
        int iM = sWorkTime.indexOf('-');
        
        // A range with no '-', or with '-' as its first or last character, would have an empty
        // side, so it is dropped without any output.
        if (iM == -1 ||
            iM == 0 ||
            iM == sWorkTime.length() - 1)
           return;
        
        String sStart = sWorkTime.substring(0, iM).trim() + ":00";
        String sFinish = sWorkTime.substring(iM+1).trim() + ":00";
        
        writeOpenTag(ps, iSpacing, "WorkTime");
        
        String sPadding = getPadding(iSpacing+1);
        
        writeStringElement(ps, sPadding, "Start", sStart, lineSeparator);
        writeStringElement(ps, sPadding, "Finish", sFinish, lineSeparator);
        
        writeCloseTag(ps, iSpacing, "WorkTime");
    }
}
