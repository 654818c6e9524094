/*
 * Exports Calendar records to a PrintStream as XML and adds each calendar's weekly work hours and
 * holiday or exception dates. Export follows the same path as its sibling exporters: check inputs,
 * validate fields, write the header, load, export the collection, and close the root. The
 * exportSpecialFields override writes a StandardWorkWeek block with one entry per day 1 to 7, then
 * a HolidayOrExceptions block for each listed date. Work hours reach XML as a semicolon-separated
 * time string, which is split into WorkTime elements holding Start and Finish times. Each block is
 * skipped when its calendar field was not loaded.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.DetailedWorkHours;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.DayOfWeekHelper;
import com.pelsavia.integration.util.XSDHelper;

import java.io.PrintStream;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 Abstract base class for exporting Calendar objects.
*/
public abstract class CalendarBaseExporter
    extends BusinessObjectExporter
{
    /**
     Constructs a new CalendarBaseExporter onto a given Session.
     
     @param session <code>Session</code> on which to operate
    */
    protected CalendarBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    public void exportByWhereClause(    
        PrintStream ps,
        String[] fields,
        String sWhereClause,
        String sOrderBy
        )
        throws
            ServerException, 
            NetworkException,
            BusinessObjectException
    {
        processExportCalendars(ps, fields, sWhereClause, sOrderBy);
    }

    private void processExportCalendars(
        PrintStream ps,
        String[] fields,
        String sWhereClause,
        String sOrderBy
        )
        throws
            ServerException, 
            NetworkException, 
            BusinessObjectException
    {
        // The session is validated at export time, so a null session only fails when an export is
        // attempted.
        if (m_session == null)
            throw new IllegalArgumentException("Session may not be null.");

        if (ps == null)
            throw new IllegalArgumentException("PrintStream may not be null.");

        Set<String> hsFields = validateFields(
            fields,
            this.getFieldsSet(),
            Calendar.getWritableFields(),
            false,
            false
            );

        // Only the names in the validated set are requested from the load manager.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            // The header is written before the load, so a load failure leaves a header without a
            // root close.
            writeHeader(ps);

            BOIterator<Calendar> boi
                = m_session.getEnterpriseLoadManager().loadCalendars(
                    fields,
                    sWhereClause,
                    sOrderBy
                    );

            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            ps.flush();
        }
    }
    
    /**
     Override to accommodate the special fields of the Calendar class.
    */
    protected void exportSpecialFields(
        PrintStream ps,
        BusinessObject bo,
        Set<String> fields,
        int iSpacingMultiple
        )
        throws
            ServerException, 
            NetworkException, 
            BusinessObjectException
    {
        // The cast relies on every object handed to this exporter being a Calendar.
        Calendar calendar = (Calendar) bo;
        
        // The padding sits two levels deep, for children of StandardWorkHours and
        // HolidayOrException. With iSpacingMultiple 2, the outer tag is at 2, the entry tag at 3,
        // and DayOfWeek or Date at 4.
        String sPadding = getSpacing(iSpacingMultiple + 2);
        
        // <StandardWorkWeek>
        try
        {
            // Day 1 is read before the opening tag. If the field is not loaded, the exception
            // fires before any StandardWorkWeek output and the whole block is skipped.
            DetailedWorkHours tempdwh 
                = calendar.getStandardDetailedWorkHours(1);
            
            writeOpeningTag(ps, iSpacingMultiple, "StandardWorkWeek");
            
            for (int iDayOfWeek = 1; iDayOfWeek <= 7; iDayOfWeek++)
            {
                // <StandardWorkHours>
                writeOpeningTag(ps, iSpacingMultiple + 1, "StandardWorkHours");
                
                // <DayOfWeek>
                writeElement(
                        ps, 
                        sPadding, 
                        "DayOfWeek", 
                        DayOfWeekHelper.toString(iDayOfWeek),
                        m_sLineSeparator
                        );
                
                // WorkTimes
                DetailedWorkHours dwh;
                // Reuses the day-1 value fetched above instead of reading it a second time.
                if (iDayOfWeek == 1)
                {
                    dwh = tempdwh;
                }
                else
                {
                    dwh = calendar.getStandardDetailedWorkHours(iDayOfWeek);
                }
                
                // WorkTime elements sit at the same depth as DayOfWeek, one level inside
                // StandardWorkHours.
                writeAllWorkTimeElements(ps, iSpacingMultiple + 2, dwh);
                
                // </StandardWorkHours>
                writeClosingTag(ps, iSpacingMultiple + 1, "StandardWorkHours");
            }
            
            // </StandardWorkWeek>
            writeClosingTag(ps, iSpacingMultiple, "StandardWorkWeek");
        }
        catch(FieldNotLoadedException fnle)
        {
            // A FieldNotLoadedException here means the block is omitted from the output.
            ; // OK to ignore.
        }

        // <HolidayOrExceptions>
        try
        {
            List<Date> heDates = calendar.getHolidayExceptionDates();
            
            int iNumHolidaysOrExceptions = heDates.size();
            
            // With no dates, no HolidayOrExceptions wrapper is written at all.
            if (iNumHolidaysOrExceptions > 0)
            {
                writeOpeningTag(
                        ps, 
                        iSpacingMultiple, 
                        "HolidayOrExceptions"
                        );
                
                for (int i = 0; i < iNumHolidaysOrExceptions; i++ )
                {
                    // Each date is converted to java.sql.Date before XSDHelper formats it.
                    Date date = heDates.get(i);
                    
                    // <HolidayOrException>
                    writeOpeningTag(
                            ps, 
                            iSpacingMultiple + 1, 
                            "HolidayOrException"
                            );
                    
                    // <Date>
                    writeElement(
                            ps, 
                            sPadding, 
                            "Date", 
                            XSDHelper.getStringFromDate(
                                    new java.sql.Date(date.getTime())
                                    ),
                            m_sLineSeparator
                            );
                    
                    // WorkTimes
                    DetailedWorkHours dwh;
                    // The hours are fetched per date from the calendar.
                    dwh = calendar.getDetailedWorkHours(date);
                    writeAllWorkTimeElements(ps, iSpacingMultiple + 2, dwh);
                    
                    // </HolidayOrException>
                    writeClosingTag(
                            ps, 
                            iSpacingMultiple + 1, 
                            "HolidayOrException"
                            );
                }
                
                // </HolidayOrExceptions>
                writeClosingTag(
                        ps, 
                        iSpacingMultiple, 
                        "HolidayOrExceptions"
                        );
            }
        }
        catch (FieldNotLoadedException fnle)
        {
            // Unloaded holiday data leaves this block out without failing the export.
            ; // OK to ignore.
        }
    }
    
    /**
     A set of WorkTime elements are written out. If the given 
     DetailedWorkHours object is empty, a single nil=true element is written
     out.
     */
    private void writeAllWorkTimeElements(
            PrintStream ps, 
            int iSpacing, 
            DetailedWorkHours dwh
            )
    {
        // The string is trimmed before the empty check, so a whitespace-only value also counts as
        // empty.
        String s = dwh.getTimeString().trim();
        // Empty hours produce one nil WorkTime element, so the entry still carries a WorkTime.
        if (s.length() == 0)
        {
            String sPadding = getSpacing(iSpacing);
            writeNilElement(ps, sPadding, "WorkTime", m_sLineSeparator);
            return;
        }
        
        // A string with no semicolon is written as a single range, without tokenizing.
        if (s.indexOf(';') == -1)
        {
            writeSingleWorkTimeElement(ps, iSpacing, s);
        }
        else
        {
            // StringTokenizer skips empty tokens, so "09:00-12:00;;13:00-17:00" yields two ranges.
            // A token that fails the dash check in writeSingleWorkTimeElement writes nothing.
            StringTokenizer st = new StringTokenizer(s, ";");
            while (st.hasMoreTokens()) 
            {
                writeSingleWorkTimeElement(ps, iSpacing, st.nextToken().trim());
            }
        }
    }

    /**
     Writes a single WorkTime element.
     */
    private void writeSingleWorkTimeElement(
            PrintStream ps, 
            int iSpacing, 
            String sWorkTime
            )
    {
        // Example: 09:00-12:00
        // 00:00-00:00
        
        int iM = sWorkTime.indexOf('-');
        // The dash must be present and neither first nor last. "09:00-12:00" has its dash at index
        // 5 and passes. "-12:00", "09:00-" and "0900" are skipped with no output.
        if (iM != -1 && iM != 0 && iM != sWorkTime.length() - 1)
        {
            // Trim leading and trailing whitespace and append ":00" seconds.
            String sStart =  sWorkTime.substring(0, iM).trim() + ":00";
            // Seconds are appended to each side, so "09:00 - 12:00" gives Start "09:00:00" and
            // Finish "12:00:00" after trimming.
            String sFinish = sWorkTime.substring(iM + 1).trim() + ":00";
            
            // <WorkTime>
            writeOpeningTag(ps, iSpacing, "WorkTime");
            
            // Start and Finish sit one level inside the WorkTime tag.
            String sPadding = getSpacing(iSpacing + 1);
            
            // <Start>
            writeElement(
                    ps, 
                    sPadding, 
                    "Start", 
                    sStart,
                    m_sLineSeparator
                    );
            
            // <Finish>
            writeElement(
                    ps, 
                    sPadding, 
                    "Finish", 
                    sFinish, 
                    m_sLineSeparator
                    );
            
            // </WorkTime>
            writeClosingTag(ps, iSpacing, "WorkTime");
        }
    }
}
