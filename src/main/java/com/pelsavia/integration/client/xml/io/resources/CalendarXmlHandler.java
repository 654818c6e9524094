/*
 * Converts a Calendar's work-hour schedules between nodes and Calendar objects, on top of the
 * field mapping done by the superclass. On input, the WorkTime children of each StandardWorkWeek
 * entry and each HolidayOrExceptions entry are folded by parseWorkHours into one
 * semicolon-separated "start-finish" string that builds a DetailedWorkHours. On output,
 * addWorkTimeNodes splits that string back into WorkTime children. trimTime drops seconds on the
 * way in and ":00" is appended on the way out, so "08:30:00" becomes "08:30" in the object and
 * "08:30:00" again in the node.
 */
package com.pelsavia.integration.client.xml.io.resources;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.DetailedWorkHours;
import com.pelsavia.common.value.ValueObjectException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.DayOfWeekHelper;
import com.pelsavia.integration.util.XSDHelper;

import java.sql.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class CalendarXmlHandler
    extends BusinessObjectXmlMapper
{
    protected CalendarXmlHandler(
        Logger logger)
    {
        super(logger);
    }

    @Override
    public BusinessObject toBusinessObject(
        Session session, 
        Node node, 
        boolean create, 
        boolean ignoreNullComplexFields)
        throws XMLProcessingException, BusinessObjectException
    {
        // The superclass maps the plain fields first, and its result must be a Calendar or this
        // cast throws ClassCastException.
        Calendar cal =
            (Calendar)super.toBusinessObject(session, node, create, ignoreNullComplexFields);

        // One try block covers both loops, so a ValueObjectException from any day or date aborts
        // the whole conversion as an XMLProcessingException.
        try
        {
            Iterator<Node> iter = node.getDetailIterator("StandardWorkWeek");
            if (iter != null)
            {
                while (iter.hasNext())
                {
                    Node codeNode = iter.next();
                    String sDayOfWeek = codeNode.getValue("DayOfWeek");
                    // DayOfWeekHelper turns the DayOfWeek text into the integer form that
                    // setStandardDetailedWorkHours takes.
                    int iDayOfWeek = DayOfWeekHelper.toInt(sDayOfWeek);
                    Iterator<Node> iterWorkTime =
                        codeNode.getChildrenIterator("WorkTime");
                    DetailedWorkHours dwh = parseWorkHours(iterWorkTime);
                    cal.setStandardDetailedWorkHours(iDayOfWeek, dwh);
                }
            }

            iter = node.getDetailIterator("HolidayOrExceptions");
            if (iter != null)
            {
                while (iter.hasNext())
                {
                    Node codeNode = iter.next();
                    String sDate = codeNode.getValue("Date");
                    // The date text passes through the inherited normalizeDate before XSDHelper
                    // parses it into the java.sql.Date that keys this exception entry.
                    sDate = normalizeDate(sDate);
                    Date date = XSDHelper.getDateFromString(sDate);
                    Iterator<Node> iterWorkTime =
                        codeNode.getChildrenIterator("WorkTime");
                    DetailedWorkHours dwh = parseWorkHours(iterWorkTime);
                    cal.setDetailedWorkHours(date, dwh);
                }
            }
        }
        catch (ValueObjectException e)
        {
        	throw new XMLProcessingException("Unable to parse Calendar data for Calendar .", e);
        }

        return cal;
    }
    

    private DetailedWorkHours parseWorkHours(
        Iterator<Node> iterWorkTime) 
    	throws ValueObjectException
    {
        // A null or empty WorkTime iterator yields DetailedWorkHours(0L) instead of a time string.
        if (iterWorkTime != null && iterWorkTime.hasNext())
        {
            StringBuilder sb = new StringBuilder();
            while (iterWorkTime.hasNext())
            {
                Node workTimeNode = iterWorkTime.next();
                String sStart = workTimeNode.getValue("Start");
                String sFinish = workTimeNode.getValue("Finish");
                // A WorkTime with a missing or blank Start or Finish is skipped, and if every
                // entry is skipped the result is built from an empty string.
                if (sStart == null || sStart.trim().length() == 0 || sFinish == null || sFinish.trim().length() == 0)
                {
                	continue;
                }
                sStart = trimTime(sStart);
                sFinish = trimTime(sFinish);
                // A separator goes before every period except the first, so 08:00-12:00 and then
                // 13:00-17:00 give "08:00-12:00;13:00-17:00".
                if (sb.length() > 0)
                {
                    sb.append(';');
                }
                sb.append(sStart);
                sb.append('-');
                sb.append(sFinish);
            }

            return new DetailedWorkHours(sb.toString());
        }

        else
        {
            return new DetailedWorkHours(0L);
        }
    }
    

    private String trimTime(
        String time)
    {
        // Removes everything up to and including a T past index 0, so date-time text ending in
        // T08:30:00 becomes "08:30:00", which is then cut before its second colon to "08:30". Text
        // with fewer than two colons, such as "08:30" or "0830", comes back unchanged.
        int index = time.indexOf('T');
        if (index > 0)
        {
            time = time.substring(index + 1);
        }
        index = time.indexOf(':');

        if (index <= 0)
        {
            return time;
        }
        index = time.indexOf(':', index + 1);
        if (index > 0)
        {
            return time.substring(0, index);
        }
        return time;
    }

    @Override
    public Node toNode(
        Session session,  
        String objectName, 
        BusinessObject bo, 
        Set<String> plain_fields, 
        Set<String> composite_fields)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // The work-hour children are added after the plain fields only when composite_fields is
        // non-null and names them.
        Node node = super.toNode(session, objectName, bo, plain_fields, composite_fields);

        if (composite_fields != null)
        {
            Calendar cal = (Calendar)bo;
            if (composite_fields.contains("StandardWorkWeek"))
            {
                Node swwNode = new NodeImpl("StandardWorkWeek");
                node.addChildNode(swwNode);
                // Days 1 to 7 are tried in order, and a day whose DetailedWorkHours is null gets
                // no StandardWorkHours node, so the output can hold fewer than seven.
                for (int iDayOfWeek = 1; iDayOfWeek <= 7; iDayOfWeek++)
                {
                    DetailedWorkHours dwh =
                        cal.getStandardDetailedWorkHours(iDayOfWeek);
                    if (dwh != null)
                    {
                        Node swhNode = new NodeImpl("StandardWorkHours");
                        swwNode.addChildNode(swhNode);
                        swhNode.setValue("DayOfWeek", DayOfWeekHelper.toString(iDayOfWeek));
                        addWorkTimeNodes(swhNode, dwh.getTimeString());
                    }
                }
            }

            if (composite_fields.contains("HolidayOrExceptions"))
            {
                Node hoesNode = new NodeImpl("HolidayOrExceptions");
                node.addChildNode(hoesNode);
                // Each holiday or exception date becomes a HolidayOrException child with its date
                // in XSD form, and dates whose hours come back null are left out.
                List<java.util.Date> dates = cal.getHolidayExceptionDates();
                for (java.util.Date date : dates)
                {
                    DetailedWorkHours dwh = cal.getDetailedWorkHours(date);
                    if (dwh != null)
                    {
                        Node hoeNode = new NodeImpl("HolidayOrException");
                        hoesNode.addChildNode(hoeNode);
                        hoeNode.setValue("Date", XSDHelper.getStringFromDate(date));
                        addWorkTimeNodes(hoeNode, dwh.getTimeString());
                    }
                }
            }
        }

        return node;
    }

    private void addWorkTimeNodes(
        Node parentNode,
        String workHours)
    {
        // StringTokenizer skips empty tokens, so ";;" or an empty string produces no WorkTime
        // nodes.
        StringTokenizer st = new StringTokenizer(workHours, ";");
        while (st.hasMoreTokens())
        {
            String workPeriod = st.nextToken();
            if (workPeriod != null)
            {
                // A period with no dash past index 0 is skipped. Otherwise "08:00-12:00" becomes
                // Start "08:00:00" and Finish "12:00:00", which reverses trimTime for hh:mm input.
                int dashIndex = workPeriod.indexOf('-');
                if (dashIndex > 0)
                {
                    String startTime = workPeriod.substring(0, dashIndex);
                    String endTime = workPeriod.substring(dashIndex + 1);
                    Node wtNode = new NodeImpl("WorkTime");
                    parentNode.addChildNode(wtNode);
                    wtNode.setValue("Start", startTime + ":00");
                    wtNode.setValue("Finish", endTime + ":00");
                }
            }
        }
    }

}
